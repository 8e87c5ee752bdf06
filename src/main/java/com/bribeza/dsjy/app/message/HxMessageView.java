/*
 * Callbacks the presenter uses to drive the conversation screen: loading dialog, end of refresh,
 * the enriched list, chat navigation, unread counts and removal.
 */
package com.bribeza.dsjy.app.message;

import java.util.List;

public interface HxMessageView {

	public void showdialog();

	public void hidedialog();

	public void refreshFinis();

	public void getHxMessageData(List<HxMessageBean> hxList);

	public void gotoChatView(String id, String headImg,String headBackImg,String name);

	public void refresh();

	/**
	 * 减少未读消息数
	 * @param num
	 */
	public void removeUnreadMsg(int num);

	/**
	 *  弹出删除聊天的dialog
	 * @param id
	 */
	public void showRemoveDialog(String id);

}
