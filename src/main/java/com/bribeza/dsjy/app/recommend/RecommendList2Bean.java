/*
 * Holds four read-only strings (tid, tname, timg, tkname). Without setters, they are filled only
 * by reflection.
 */
package com.bribeza.dsjy.app.recommend;

public class RecommendList2Bean {
	private String tid;
	private String tname;
	private String timg;
	private String tkname;

	public String getTid() {
		return tid;
	}

	public String getTname() {
		return tname;
	}

	public String getTimg() {
		return timg;
	}

	public String getTkname() {
		return tkname;
	}
}
