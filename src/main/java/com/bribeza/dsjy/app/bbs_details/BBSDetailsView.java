/*
 * Declares the callbacks a post-details screen receives: the loaded post with its replies, a reply
 * message, clearing of the list and the result code of deleting a post.
 */
package com.bribeza.dsjy.app.bbs_details;

import com.bribeza.dsjy.app.bbs.BBSZanOrReplyView;

import java.util.List;

/*
 * 此处提供的是帖子详情页面的相关接口
 */
public interface BBSDetailsView extends BBSZanOrReplyView{
	void getBBSData(BBSDetailsBean bbsDetailsBean,List<ReBBSDetailsBean> list);

	void showReply(String bbsString);

	void clearlist();

	void resDelPost(int code);

}
