/*
 * Presenter for the contact list: paging, refresh, and opening a chat.
 */
package com.bribeza.dsjy.app.message;

public interface HxChatListPresenter {

	void getChatList(String muid,int page);
	
	void gotoChatView(String userId,String headimg,String headimg1,String name);
	
	void refresh();
}
