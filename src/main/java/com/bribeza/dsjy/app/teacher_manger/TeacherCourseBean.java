/*
 * Plain holder for one course entry: three string fields that the grade and subject adapters read.
 */
package com.bribeza.dsjy.app.teacher_manger;

public class TeacherCourseBean {
    /**
     * The numeric id is kept as text; the adapters treat "-1" as the 全部 entry and parse the id
     * with Integer.valueOf.
     */
    private String course_name_id;
    private String course_name_nianj;
    private String course_name_name;

    public String getCourse_name_id() {
        return course_name_id;
    }

    public void setCourse_name_id(String course_name_id) {
        this.course_name_id = course_name_id;
    }

    public String getCourse_name_nianj() {
        return course_name_nianj;
    }

    public void setCourse_name_nianj(String course_name_nianj) {
        this.course_name_nianj = course_name_nianj;
    }

    public String getCourse_name_name() {
        return course_name_name;
    }

    public void setCourse_name_name(String course_name_name) {
        this.course_name_name = course_name_name;
    }
}
