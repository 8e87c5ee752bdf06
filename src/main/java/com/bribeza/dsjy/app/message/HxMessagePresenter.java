/*
 * Extends the contact-list presenter with conversation operations: loading, refreshing, removing,
 * confirming removal, and clearing unread counts.
 */
package com.bribeza.dsjy.app.message;

import com.easemob.chat.EMConversation;

import java.util.List;

public interface HxMessagePresenter extends HxChatListPresenter{

	void getMessageData(List<EMConversation> conversations);
	
	void removeItem(String userName);
	
	void showRemoveDialog(final String userName);
	
	void removeUnreadMsg(int unreadMsgCount);
	
	void refresh(List<EMConversation> conversations);
}
