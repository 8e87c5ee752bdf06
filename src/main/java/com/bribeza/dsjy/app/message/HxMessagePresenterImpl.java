/*
 * Drives two screens: a conversation list whose chat conversations get each partner's head image
 * and name from the server, and a paged chat list. The constructor used picks the screen, and the
 * other view field stays null. Requests go out through HxMessageInteractorImpl, whose replies come
 * back through the OnInterLister methods. The isRefresh and chatIsRefresh flags carry across that
 * round trip and decide whether a reply ends a refresh or replaces the shown items.
 */
package com.bribeza.dsjy.app.message;

import android.util.Log;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.bribeza.dsjc.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HxMessagePresenterImpl implements HxMessagePresenter,OnInterLister {

	/**
	 * Conversations of the last request; the server's reply is matched to them by position.
	 */
	private List<EMConversation> list;
	public final static String Tag = "HxMessagePresenterImpl";
	private boolean isRefresh = false;//判断是否是刷新操作
	private boolean chatIsRefresh = false;
	private HxMessageInteractor interactor;
	/**
	 * 聊天对话框
	 */
	private HxMessageView hxMessageView;


	public HxMessagePresenterImpl(HxMessageView hxMessageView){
		this.hxMessageView = hxMessageView;
		interactor  = new HxMessageInteractorImpl(this);
	}

	/**
	 * 从聊天对话框获取对话信息，获取对话对象的用户id，拼成一个 userName1,userName2，去服务器去获取用户头像和名称
	 * @param conversations
	 */
	@Override
	public void getMessageData(List<EMConversation> conversations) {
		hxMessageView.showdialog();
		this.list = conversations;
		String userNames = "";
		// Names are joined with a trailing comma, so users a and b give "a,b,". With no
		// conversations the string stays empty, and the refresh ends without a request.
		for (EMConversation conver:list) {
			userNames+=conver.getUserName()+",";
		}
		Log.e(Tag, "headimg:"+userNames);
		if ((userNames==null||userNames.equals(""))) {
			hxMessageView.refreshFinis();
		}else{
			interactor.getHxMessage(userNames);
		}
	}

	@Override
	public void getInterImgHeadOnSuccess(JSONObject response) {
		List<HxMessageBean> hxList = new ArrayList<HxMessageBean>();
		JSONArray msgs;
		try {
			//根据用户id获取用户头像和名称
			msgs = response.getJSONArray("list");
			// Entry i is paired with conversation i, so the reply has to list users in the order
			// the names were sent. If parsing stops partway, the entries built so far are still
			// delivered below.
			for (int i = 0; i < msgs.length(); i++) {
				HxMessageBean hxB = new HxMessageBean();
				hxB.setConversation(list.get(i));
				hxB.setLimg(msgs.getJSONObject(i).getString("uimg"));
				hxB.setLname(msgs.getJSONObject(i).getString("uname"));
				hxList.add(hxB);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(Tag, e.getMessage());
		}

		if (isRefresh) {
			isRefresh = false;
			hxMessageView.refreshFinis();
		}
		hxMessageView.getHxMessageData(hxList);
	}

	@Override
	public void getInterImgHeadOnFailed() {
		if (isRefresh) {
			isRefresh = false;
			hxMessageView.refreshFinis();
		}
	}

	@Override
	public void gotoChatView(String id, String headImg,String headBackImg,
			String name) {
		if (hxMessageView!=null) {
			hxMessageView.gotoChatView(id, headImg,headBackImg, name);
			// Records the chat on the server using id without its first five characters.
			addToInterChatList(id.substring(5));
		}else{
			hxChatListView.gotoChatView(id, headImg,headBackImg, name);
		}
	}

	protected void addToInterChatList(String id) {
		interactor.addChatList(UserPreferences.uid,id,"1");
	}

	@Override
	public void refresh(List<EMConversation> list) {
		this.list.clear();
		// Lets the reply, whether success or failure, end the refresh.
		isRefresh = true;
		getMessageData(list);
	}


	@Override
	public void removeItem(String userName) {
		// 在内存和数据库中删除聊天列表的对话
		EMChatManager.getInstance().clearConversation(userName);
		hxMessageView.refresh();
	}



	private HxChatListView hxChatListView;
	public HxMessagePresenterImpl(HxChatListView hxChatListView){
		this.hxChatListView = hxChatListView;
		interactor  = new HxMessageInteractorImpl(this);
	}

	@Override
	public void getInterChatList(List<HxChatItemBean> mlist) {
		// After refresh() the first page replaces the shown items rather than being appended to
		// them.
		if (chatIsRefresh) {
			chatIsRefresh = false;
			hxChatListView.clear();
		}
		hxChatListView.getHxChatListData(mlist);
	}

	@Override
	public void getChatList(String uid, int page) {
		interactor.getChatList(uid, "1", String.valueOf(page));
	}

	@Override
	public void refresh() {
		getChatList(UserPreferences.uid, 0);
		chatIsRefresh = true;
	}

	@Override
	public void removeUnreadMsg(int num){
		hxMessageView.removeUnreadMsg(num);
	}

	@Override
	public void showRemoveDialog(String id) {
		hxMessageView.showRemoveDialog(id);
	}
}
