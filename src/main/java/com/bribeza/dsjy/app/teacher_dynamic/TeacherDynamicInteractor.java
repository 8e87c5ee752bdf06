/*
 * Contract for sending the post-list request for a tid, uid and cids.
 */
package com.bribeza.dsjy.app.teacher_dynamic;

public interface TeacherDynamicInteractor {
    void getTeacherDynamicList(int tid, int uid, int cids);
}
