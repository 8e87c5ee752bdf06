/*
 * Screen callbacks that show the user the outcome of a like or a reply.
 */
package com.bribeza.dsjy.app.bbs;

/**
 * 点赞回复view显示提示
 */
public interface BBSZanOrReplyView {
    void zanOnsuccess();
    void zanOnFailed();
    void zanIsRed();
    void showReFailed();
    void showReSuccess();
    void showReReply();
}
