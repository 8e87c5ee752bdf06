package com.bribeza.dsjy.app.bbs;

public interface BBSZanOrReplyInter {
    /**
     * 点赞
     * @param pid
     * @param uid
     * @param cid
     */
    void zan(String pid, String uid, String cid);

    /**
     * 回复
     * @param pid
     * @param uid
     * @param cid
     * @param Content
     */
    void addReBBs(String pid, String uid, String cid, String Content, int type);

    /**
     * 删除帖子
     * @param pid
     * @param uid
     * @param cid
     */
    void deleteMypost(String pid, String uid, String cid);
}
