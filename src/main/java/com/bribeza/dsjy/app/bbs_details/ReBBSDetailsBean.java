/*
 * Plain holder of one reply's string fields, filled through setters and read by
 * ReBBSDetailsAdapter. Every field starts as null.
 */
package com.bribeza.dsjy.app.bbs_details;

/*
 * 此处提供的是帖子详情评论相关属性
 */
public class ReBBSDetailsBean {

	private String ubs;

	/**
	 * ReBBSDetailsAdapter shows the reply form of the name line only when this is non-null.
	 */
	private String unamed;

	/**
	 * Compared with UserPreferences.uid to stop users from replying to their own entry.
	 */
	private String uids;

	private String uidsd;

	/**
	 * Handed to showEvaWindow as the id that the new reply targets.
	 */
	private String uid;

	private String ucontent;

	private String utimes;

	private String uname;

	/**
	 * Loaded into the avatar view, with a default drawable as the fallback.
	 */
	private String uimage;

	public String getUbs() {
		return ubs;
	}

	public void setUbs(String ubs) {
		this.ubs = ubs;
	}

	public String getUnamed() {
		return unamed;
	}

	public void setUnamed(String unamed) {
		this.unamed = unamed;
	}

	public String getUids() {
		return uids;
	}

	public void setUids(String uids) {
		this.uids = uids;
	}

	public String getUidsd() {
		return uidsd;
	}

	public void setUidsd(String uidsd) {
		this.uidsd = uidsd;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUcontent() {
		return ucontent;
	}

	public void setUcontent(String ucontent) {
		this.ucontent = ucontent;
	}

	public String getUtimes() {
		return utimes;
	}

	public void setUtimes(String utimes) {
		this.utimes = utimes;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getUimage() {
		return uimage;
	}

	public void setUimage(String uimage) {
		this.uimage = uimage;
	}
}
