/*
 * Callbacks from the post interactor to the presenter: a parsed bean, or a failure.
 */
package com.bribeza.dsjy.app.post_details;

public interface OnGetBeanListener {//用于特定类的数据交换
    void onSuccess(ActivityPostBean activityPostBean);
    void onFailed();
}
