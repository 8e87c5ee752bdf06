/*
 * Contract for fetching one post by did, uid and cids.
 */
package com.bribeza.dsjy.app.post_details;

/**
 * 底层数据交互
 */
public interface ActivityPostInteractor {
    void getPostDetailsBean(int did,int uid,int cids);
}
