/*
 * Screen side of the post flow, which receives the fetched bean; the bean may be null.
 */
package com.bribeza.dsjy.app.post_details;

public interface ActivityPostView {//用与界面的交互
    void setItems(ActivityPostBean activityPostBean);//填入数据
}
