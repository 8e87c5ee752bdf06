/*
 * Callbacks the interactor uses to hand back each parsed reply type, one for each recognised URL,
 * plus one shared failure callback.
 */
package com.bribeza.dsjy.app.course_singup;

import com.bribeza.dsjy.app.signup_success.SignUpBean;

import java.util.List;

/**
 *获请求课程数据监听器
 */
public interface CourseSingupOnGetBeanDataListener {

    void onSuccessGetCourseData(CourseSingupBean courseSingupBean);
    void onSuccessGetSingupData(SingupBean singupBean);
    void onSuccessGetPayData(int num);
    void onSuccessGetSignUpData(List<SignUpBean> list);
    void onFailed();

}
