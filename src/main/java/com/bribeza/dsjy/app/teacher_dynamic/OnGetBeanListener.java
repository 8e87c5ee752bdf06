/*
 * Callback through which the post-list request reports parsed posts or a failure.
 */
package com.bribeza.dsjy.app.teacher_dynamic;

import java.util.List;

public interface OnGetBeanListener {
    void onSuccess(List<TeacherDynamicBean> li);
    void onFailed();
}
