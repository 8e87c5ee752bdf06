/*
 * Sits between the activity and the interactor. It passes requests down unchanged and, as the
 * interactor's listener, forwards each parsed reply to the matching view method.
 */
package com.bribeza.dsjy.app.course_singup;

import com.bribeza.dsjy.app.signup_success.SignUpBean;

import java.util.HashMap;
import java.util.List;

public class CourseSingupPresenterImpl implements CourseSingupPresenter,CourseSingupOnGetBeanDataListener{

    private CourseSingupView courseSingupView;
    private CourseSingupInteractor courseSingupInteractor;

    public CourseSingupPresenterImpl(CourseSingupView courseSingupView)
    {
        this.courseSingupView=courseSingupView;
        // Registering itself as the listener is what routes every network reply back through this
        // presenter.
        courseSingupInteractor=new CourseSingupInteractorImpl(this);

    }

    @Override
    public void onSuccessGetCourseData(CourseSingupBean courseSingupBean) {
        courseSingupView.setItems(courseSingupBean);

    }

    @Override
    public void getData(HashMap<String,String>requestData,String  url) {
        courseSingupInteractor.getData(requestData,url);
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onSuccessGetSingupData(SingupBean singupBean) {
        courseSingupView.setBuyItems(singupBean);
    }

    @Override
    public void onSuccessGetPayData(int num) {
        courseSingupView.successPay(num);
    }

    @Override
    public void onSuccessGetSignUpData(List<SignUpBean> list) {
        courseSingupView.successSignUp(list);
    }

    @Override
    public void goToMoreTeacher(int tid) {
        courseSingupView.goToMoreTeacher(tid);
    }
}
