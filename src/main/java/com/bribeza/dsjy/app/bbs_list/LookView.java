/*
 * Screen contract the presenter drives for the post list: post and image lists, refresh and
 * end-of-list signals, image loads, a count pair and delete results, plus like and reply outcomes.
 */
package com.bribeza.dsjy.app.bbs_list;

import com.bribeza.dsjc.app.edittext.PicBean;
import com.bribeza.dsjy.app.bbs.BBSZanOrReplyView;

import java.util.List;

public interface LookView extends BBSZanOrReplyView{
	public void getBbsAndImgList(List<BBSItemBean> bbsList);

	public void getImgList(List<ImgItemBean> imgList);

	public void refresh();
	
	public void gotoBBSDetails(String pid);
	
	public void bbsIsOver();

	public void loadimageview(List<PicBean> list, int num);
	
	public void upNumHT(int count,int tz);
	
	public void resDelPost(int state);
}
