/*
 * Results the interactor hands back to the presenter for the head-image lookup and the chat-list
 * requests.
 */
package com.bribeza.dsjy.app.message;

import java.util.List;

import org.json.JSONObject;

public interface OnInterLister {

	public void getInterImgHeadOnSuccess(JSONObject response);

	public void getInterImgHeadOnFailed();

	public void getInterChatList(List<HxChatItemBean> list);
}
