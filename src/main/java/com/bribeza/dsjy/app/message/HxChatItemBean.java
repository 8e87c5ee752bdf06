package com.bribeza.dsjy.app.message;

/**
 * 联系人: uid is the teacher's id
 */
public class HxChatItemBean {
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
