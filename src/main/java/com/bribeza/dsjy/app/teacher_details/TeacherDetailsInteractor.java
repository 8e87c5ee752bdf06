/*
 * Four asynchronous requests; results arrive through the implementation's listener, never as
 * return values.
 */
package com.bribeza.dsjy.app.teacher_details;

public interface TeacherDetailsInteractor {
    void getdata(int teacherid);
    void collectionTeacher(int tid);
    void getXidInfo(int tid);
    void addChatList(String other);
}
