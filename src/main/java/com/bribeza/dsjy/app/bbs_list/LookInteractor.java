/*
 * Network operations behind the forum screens: posts, regions, new posts and post count.
 */
package com.bribeza.dsjy.app.bbs_list;

public interface LookInteractor {
	void getBBSData(int page,String rid);

	void getCityData(int type,int riid);

	void addBBSData(String uid,String rid,String cid,String images,String content);

	void getHTNum(int uid);
}
