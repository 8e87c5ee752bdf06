/*
 * Five read-only strings: id, img, title, tname and bewrite. Without setters, they are filled only
 * by reflection.
 */
package com.bribeza.dsjy.app.weike;

public class WeikeBean {
	private String id;
	private String img;
	private String title;
	private String tname;
	private String bewrite;

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}

	public String getTname() {
		return tname;
	}

	public String getBewrite() {
		return bewrite;
	}
}
