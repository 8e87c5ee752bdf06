/*
 * Actions the activity asks of its presenter: load a URL, or forward a teacher id.
 */
package com.bribeza.dsjy.app.course_singup;

import java.util.HashMap;

/**
 * 逻辑处理接口
 */
public interface CourseSingupPresenter {
    void getData(HashMap<String,String>requestData,String  url);
    void goToMoreTeacher(int tid);


}
