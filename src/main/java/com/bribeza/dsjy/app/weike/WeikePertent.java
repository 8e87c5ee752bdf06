/*
 * Passes the view's list requests to a WeikeInter and hands each result list, null included, back
 * to the IWeikeView unchanged. It also forwards item-detail requests to the view.
 */
package com.bribeza.dsjy.app.weike;

import java.util.List;

public class WeikePertent implements IWeikePertent, IWeikeLister {
	private IWeikeView weikeview;
	/**
	 * The WeikeInter is created with this object as its listener before the constructor sets
	 * weikeview.
	 */
	private IWeikeInter inter = new WeikeInter(this);

	WeikePertent(IWeikeView weikeview) {
		this.weikeview = weikeview;
	}

	@Override
	public void getData(String nji, String kem, String title, int page) {
		inter.getList(nji, kem, title, page);
	}

	@Override
	public void onGetDataSuccess(List<WeikeBean> list) {
		weikeview.getData(list);
	}

	@Override
	public void gotoWeikeInfo(String id) {
		weikeview.gotoInfo(id);
	}

}
