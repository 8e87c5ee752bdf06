/*
 * Callback interface that adds one success hook, delivering a post's details bean together with
 * its list of reply beans.
 */
package com.bribeza.dsjy.app.bbs_details;

import com.bribeza.dsjy.app.bbs.BBSZanOrReply;

import java.util.List;

/*
 * 这里提供的是有关帖子详情页面的接口
 */
public interface OnInterLister  extends BBSZanOrReply{
	void getInterDataOnSuccess(BBSDetailsBean bbsDetailsBean,List<ReBBSDetailsBean> list);



}
