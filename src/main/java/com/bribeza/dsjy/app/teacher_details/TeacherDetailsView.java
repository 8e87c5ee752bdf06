/*
 * Callbacks the presenter drives: the three detail pieces, a failure text, sign-up by kid, and the
 * collection, Xid and chat-list results.
 */
package com.bribeza.dsjy.app.teacher_details;

import java.util.List;

public interface TeacherDetailsView {
    void setDataBean(TeacherDetailsDataBean dataBean);
    void getFailed(String failedText);
    void goToSingup(int kid);
    void setKlist(List<TeacherKlistBean> klist);
    void setDlistBean(TeacherDlistBean dlist);
    void getResultCollection(int i);
    void getXidResult(String name,String avatar);
    void getAddResult(int num);
}
