/*
 * Methods the presenter calls on the screen: one for each kind of parsed reply, plus a teacher-id
 * forward.
 */
package com.bribeza.dsjy.app.course_singup;

import com.bribeza.dsjy.app.signup_success.SignUpBean;

import java.util.List;

/**
 *数据视图返回接口
 */
public interface CourseSingupView {
    void setItems(CourseSingupBean courseSingupBean);
    void setBuyItems(SingupBean singupBean);
    void successPay(int num);
    void successSignUp(List<SignUpBean> list);
    void goToMoreTeacher(int tid);
}
