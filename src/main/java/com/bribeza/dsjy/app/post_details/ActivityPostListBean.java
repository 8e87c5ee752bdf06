/*
 * Holds four string fields (uname, uimg, ucontent, utimes) with getters only. With no setters or
 * constructor arguments, they can be filled only by reflection.
 */
package com.bribeza.dsjy.app.post_details;

public class ActivityPostListBean {
	private String uname;
	private String uimg;
	private String ucontent;
	private String utimes;

	public String getUname() {
		return uname;
	}

	public String getUimg() {
		return uimg;
	}

	public String getUcontent() {
		return ucontent;
	}

	public String getUtimes() {
		return utimes;
	}
}
