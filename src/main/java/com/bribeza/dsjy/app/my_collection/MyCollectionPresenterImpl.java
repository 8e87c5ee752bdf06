/*
 * Relays between MyCollectionView and MyCollectionInteractorImpl. View requests go to the
 * interactor, and its results come back through the listener methods and are passed to the view
 * unchanged.
 */
package com.bribeza.dsjy.app.my_collection;

import java.util.List;

/**
 * 我的收藏界面表示层
 */
public class MyCollectionPresenterImpl implements MyCollectionOnGetBeanDataListener,MyCollectionPresenter {

    private MyCollectionInteractor myCollectionInteractor;

    private MyCollectionView view;

    public MyCollectionPresenterImpl(MyCollectionView view) {
        this.view = view;
        myCollectionInteractor = new MyCollectionInteractorImpl(this);
    }

    @Override
    public void getData() {
        myCollectionInteractor.getData();
    }

    @Override
    public void onSuccess(List<MyCollectionBean> list) {
        view.setItems(list);
    }

    @Override
    public void onFailed(String text) {
        view.failedResult(text);
    }

    @Override
    public void goToTeacher(int uid) {
        view.goToTeacher(uid);
    }

    /**
     * Only asks the view to confirm; the request itself is sent by removeTeacherFromView once the
     * user agrees.
     */
    @Override
    public void removeTeacher(int uid, String name) {

        view.removeTeacher(uid,name);
    }

    /**
     * 取消收藏
     * @param tid
     */
    @Override
    public void removeTeacherFromView(int tid) {
        myCollectionInteractor.removeTeacherFromView(tid);
    }

    @Override
    public void getResult(int num) {
        view.getResult(num);
    }

}
