/*
 * Callbacks an interactor uses to return results to the presenter: post and image lists, cities,
 * add-post state, end of list and a count pair, plus inherited like and reply results.
 */
package com.bribeza.dsjy.app.bbs_list;

import com.bribeza.dsjy.app.bbs.BBSZanOrReply;

import java.util.List;

public interface OnInterLister extends BBSZanOrReply{
	public void getInterBbsListOnSuccess(List<BBSItemBean> bbslist,
			List<ImgItemBean> imglist);

	public void getInterBbsListOnFailed();
	
	public void getInterCityOnSuccess(List<CityItemBean> list);

	public void getInterBbsAdd(int state);
	
	public void getInterBbsIsOver();

	public void upNumHT(int count,int tz);
}
