/*
 * Sits between the activity and the interactor. It forwards load requests down to the interactor
 * and forwards loaded lists and detail taps up to the view. onFailed and onResume have no effect.
 */
package com.bribeza.dsjy.app.teacher_dynamic;

import java.util.List;

public class TeacherDynamicPresenterImpl implements TeacherDynamicPresenter, OnGetBeanListener{

    private TeacherDynamicView teacherDynamicView;
    private TeacherDynamicInteractor teacherDynamicInteractor;

    public TeacherDynamicPresenterImpl(TeacherDynamicView teacherDynamicView) {
        this.teacherDynamicView=teacherDynamicView;
        // Passing this makes the presenter the interactor's OnGetBeanListener, so replies come
        // back here.
        teacherDynamicInteractor=new TeacherDynamicInteractorImpl(this);
    }
    @Override
    public void onSuccess(List<TeacherDynamicBean> li) {
        teacherDynamicView.setItems(li);
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void getTeacherDynamicListBean(int tid, int uid, int cids) {
        teacherDynamicInteractor.getTeacherDynamicList(tid, uid, cids);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void goToDynamicDetails(int did) {
        teacherDynamicView.goToDetails(did);
    }
}
