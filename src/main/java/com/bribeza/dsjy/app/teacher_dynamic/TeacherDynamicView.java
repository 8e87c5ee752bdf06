/*
 * What the presenter needs from the screen: show posts and open one post.
 */
package com.bribeza.dsjy.app.teacher_dynamic;

import java.util.List;

public interface TeacherDynamicView {
    void setItems(List<TeacherDynamicBean> li);
    void goToDetails(int did);
}
