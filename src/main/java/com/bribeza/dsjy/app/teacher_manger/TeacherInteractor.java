/*
 * Request side of the teacher screens; each method takes request parameters, and results come back
 * through OnGetListFinishedListener.
 */
package com.bribeza.dsjy.app.teacher_manger;

import java.util.HashMap;

public interface TeacherInteractor {
    void getSearchData(HashMap<String, String> requestdata);

    /**
     * TeacherCityAreaInteractorImpl echoes id back in onSuccessCityArea.
     */
    void getCityAreaList(HashMap<String, String> requestdata, int id);

    void getSubjectGradeList(HashMap<String, String> requestdata);

    void getAreaCampusList(HashMap<String, String> requestdata);

    void getTeacherSearchData(HashMap<String, String> map);
}
