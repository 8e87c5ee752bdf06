/*
 * Callback that receives the server's result codes after a like, reply or post deletion.
 */
package com.bribeza.dsjy.app.bbs;

/**
 * 接口回调 点赞或者是评论后的数据
 */
public interface BBSZanOrReply {
    void getIterZanOnSuccess(int type);
    void getInterReplay(int type);
    void resDelPost(int num);
}
