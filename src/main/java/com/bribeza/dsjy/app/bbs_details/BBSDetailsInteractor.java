/*
 * Fetches one post's details and a page of replies by post id.
 */
package com.bribeza.dsjy.app.bbs_details;

public interface BBSDetailsInteractor {
    void getBBSData(String id, String page);
}
