package com.bribeza.dsjy.app.bbs;

import android.app.Activity;

/**
 * 点赞 回复 presenter
 */
public interface BBSZanOrReplyPresenter {
    /**
     * 显示回复窗口
     * @param activity
     * @param layout
     */
    void showEvaWindow(Activity activity, int layout, String pid, int type);

    /**
     * 提交回复数据
     * @param pid BBS的ID
     * @param Content 回复的内容
     * @param type 回复的类型 1 区代表 1级回复 2 代表 2级回复
     */
    void addReBBs(String pid, String Content, int type );
}
