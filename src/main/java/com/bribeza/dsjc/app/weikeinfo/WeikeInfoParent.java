/*
 * Presenter for the detail screen. It creates WeikeInfoInter with itself as listener and forwards
 * the view's requests to it. Each parsed result is relayed to the matching IWeikeInfoView method.
 * setZanOrCai adds the signed-in user's id from UserPreferences before calling the model.
 */
package com.bribeza.dsjc.app.weikeinfo;

import com.bribeza.dsjc.utils.UserPreferences;

import java.util.List;

public class WeikeInfoParent implements IWeikeInfoParents, IweikeInfoLister {

	private IWeikeInfoView view;
	private IWeikeInfoInter inter;

	WeikeInfoParent(IWeikeInfoView view) {
		this.view = view;
		inter = new WeikeInfoInter(this);
	}

	@Override
	public void getData(String id) {
		inter.getData(id);
	}

	@Override
	public void getInfoData(WeikeInfoBean bean) {
		view.SetWeikeInfo(bean);
	}

	@Override
	public void getVeidData(List<WeikeVedioBean> list) {
		view.SetWeikeList(list);
	}

	@Override
	public void getZanOrCai(int type) {
		view.showZanOrCai(type);
	}

	@Override
	public void setZanOrCai(String zaid, Boolean zan) {
		// zan is unboxed to boolean on this call, so a null value throws a NullPointerException
		// here.
		inter.zanorcai(UserPreferences.uid, zaid, zan);
	}

	@Override
	public void getBuyData(String id) {
		inter.getBuyData(id);
	}
}
