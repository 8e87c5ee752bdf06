/*
 * Actions the post screen asks of its presenter, chiefly fetching a post by its ids.
 */
package com.bribeza.dsjy.app.post_details;

public interface ActivityPostPresenter {
    void onResume();
    void getPostDetailsBean(int did,int uid,int cids);
}
