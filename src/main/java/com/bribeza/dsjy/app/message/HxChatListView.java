/*
 * Screen side of the contact list: take rows, open a chat, clear rows.
 */
package com.bribeza.dsjy.app.message;

import java.util.List;

public interface HxChatListView {

	void getHxChatListData(List<HxChatItemBean> list);

	void gotoChatView(String userId,String headimg,String headimg1,String name);

	void clear();

}
