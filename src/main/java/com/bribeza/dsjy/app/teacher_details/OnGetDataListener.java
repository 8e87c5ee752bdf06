/*
 * Callbacks through which a teacher-details request reports its results: the details with courses
 * and latest post, a failure, and the collect, chat-contact and add results.
 */
package com.bribeza.dsjy.app.teacher_details;

import java.util.List;

/**
 * 教师详情的网络回调
 */
public interface OnGetDataListener {
    void onSucess(TeacherDetailsDataBean dataBean, TeacherDlistBean dlist, List<TeacherKlistBean> klist);
    void onFailed();
    void getResultCollectionTeacher(int num);
    void getXidResult(String name, String avatar);
    void getAddResult(int num);
}
