/*
 * Requests for contact images, adding chat contacts, and paged chat lists.
 */
package com.bribeza.dsjy.app.message;

public interface HxMessageInteractor {

	void getHxMessage(String userNames);
	
	void addChatList(String muid,String other,String bid);
	
	void getChatList(String muid,String cla,String page);
}
