package com.bribeza.dsjy.app.bbs_details;

import com.bribeza.dsjy.app.bbs.BBSZanOrReplyPresenter;

public interface BBSDetailsPresenter extends BBSZanOrReplyPresenter {
    /**
     * 获取网络数据
     * @param page
     * @param id 帖子ID
     */
    void getBBSData(String id, String page);
    void dianzan(String id);

    /**
     * 显示回复内容
     * @param s
     */
    void showReReply(String s);

}
