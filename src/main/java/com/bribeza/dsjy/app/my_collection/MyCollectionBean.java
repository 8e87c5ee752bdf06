/*
 * Three read-only strings for one entry: uid, uname and uimg.
 */
package com.bribeza.dsjy.app.my_collection;

public class MyCollectionBean {
	private String uid;
	private String uname;
	private String uimg;

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getUimg() {
		return uimg;
	}
}
