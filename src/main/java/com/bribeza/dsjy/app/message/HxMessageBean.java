/*
 * Pairs a chat SDK conversation with the display strings limg and lname. All three are settable,
 * so the presenter can build one for each conversation for the adapter to draw.
 */
package com.bribeza.dsjy.app.message;

import com.easemob.chat.EMConversation;

/**
 * 会话: a conversation with the other user's avatar and name
 */
public class HxMessageBean {
	private EMConversation conversation;
	private String limg;
	private String lname;

	public EMConversation getConversation() {
		return conversation;
	}

	public void setConversation(EMConversation conversation) {
		this.conversation = conversation;
	}

	public String getLimg() {
		return limg;
	}

	public void setLimg(String limg) {
		this.limg = limg;
	}

	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}
}
