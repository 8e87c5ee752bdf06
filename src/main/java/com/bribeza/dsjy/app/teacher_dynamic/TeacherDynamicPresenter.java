/*
 * Operations the post-list screen asks of its presenter: load, open details and resume.
 */
package com.bribeza.dsjy.app.teacher_dynamic;

public interface TeacherDynamicPresenter {
    void onResume();
    void getTeacherDynamicListBean(int tid, int uid, int cids);
    void goToDynamicDetails(int did);
}
