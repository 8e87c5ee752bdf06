/*
 * Four read-only strings for one course: kid, kname, kmoney and knum, with no setters.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

/**
 * 待评价的课程
 */
public class CurriculumEvaluateBean {
    private String kid;
    private String kname;
    private String kmoney;
    private String knum;

    public String getKid() {
        return kid;
    }

    public String getKname() {
        return kname;
    }

    public String getKmoney() {
        return kmoney;
    }

    public String getKnum() {
        return knum;
    }
}
