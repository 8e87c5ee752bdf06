/*
 * Actions the teacher-details screen requests; TeacherDetailsPresenterImpl forwards each to the
 * interactor or view.
 */
package com.bribeza.dsjy.app.teacher_details;

public interface TeacherDetailsPresenter {
    void getTeacherDetailsData(int teacherid);
    void onResume();
    void goToSingup(int kid);
    void collectionTeacher(int tid);
    void getXidInfo(int tid);
    void addChatList(String other);
}
