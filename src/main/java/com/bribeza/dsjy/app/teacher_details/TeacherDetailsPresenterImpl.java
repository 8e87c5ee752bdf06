/*
 * Links TeacherDetailsView with the interactor it creates, registering itself as that interactor's
 * listener. Request methods forward to the interactor; listener callbacks forward results to the
 * view unchanged.
 */
package com.bribeza.dsjy.app.teacher_details;

import java.util.List;

public class TeacherDetailsPresenterImpl implements TeacherDetailsPresenter,OnGetDataListener {
    private TeacherDetailsView teacherDetailsView;
    private TeacherDetailsInteractor teacherDetailsInteractor;

    public TeacherDetailsPresenterImpl(TeacherDetailsView teacherDetailsView) {
        this.teacherDetailsView = teacherDetailsView;
        teacherDetailsInteractor=new TeacherDetailsInteractorImpl(this);
    }

    @Override
    public void getTeacherDetailsData(int teacherid) {
        teacherDetailsInteractor.getdata(teacherid);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onSucess(TeacherDetailsDataBean dataBean, TeacherDlistBean dlist, List<TeacherKlistBean> klist) {
        // Three nulls is the signal sent by onStart and by a failed detail request, and becomes
        // the network-error text. A reply with keyz 2 always yields a non-null bean, so it lands
        // in the else branch, where klist or dlist can still be null.
        if (dataBean == null && dlist == null &&klist == null) {
            teacherDetailsView.getFailed("网络异常");
        } else {
            teacherDetailsView.setKlist(klist);
            teacherDetailsView.setDataBean(dataBean);
            teacherDetailsView.setDlistBean(dlist);
        }
    }

    @Override
    public void goToSingup(int kid) {
        teacherDetailsView.goToSingup(kid);
    }

    @Override
    public void collectionTeacher(int tid) {
        teacherDetailsInteractor.collectionTeacher(tid);
    }

    @Override
    public void getResultCollectionTeacher(int num) {
        // num is 4 when the collection request failed; other values come straight from the server
        // reply.
        teacherDetailsView.getResultCollection(num);
    }

    @Override
    public void getXidResult(String name, String avatar) {
        teacherDetailsView.getXidResult(name,avatar);
    }

    @Override
    public void getXidInfo(int tid) {
        teacherDetailsInteractor.getXidInfo(tid);
    }

    @Override
    public void getAddResult(int num) {
        teacherDetailsView.getAddResult(num);
    }

    @Override
    public void addChatList(String other) {
        teacherDetailsInteractor.addChatList(other);
    }
}
