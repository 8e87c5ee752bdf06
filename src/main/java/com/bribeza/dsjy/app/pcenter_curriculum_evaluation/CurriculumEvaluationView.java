/*
 * setData gets either both lists with a null msg, or null lists with a message; the view chooses
 * its action by msg.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

import java.util.List;

public interface CurriculumEvaluationView {
    void setData(List<CurriculumEvaluateBean> curriculumEvaluateList,
                 List<CurriculumevaluatedBean> curriculumEvaluatedList,
                 String msg);

    void goToReplay(int kid);

    void openCurriculumDetails(String kid);
}
