/*
 * Relays banner requests from WeikeActivity to WeiKeBannerListInter, which it creates with itself
 * as listener. Each result, null included, goes straight to IWeikeView.getBannerList.
 */
package com.bribeza.dsjy.app.weike;

import java.util.List;

public class WeiKeBannerPresenterImpl implements WeiKeBannerPresenter,WeiKeBannerListen {
	private IWeikeView view;
	private IWeikeInter iWeikeInter;
	public WeiKeBannerPresenterImpl(IWeikeView iWeikeView) {
		this.view=iWeikeView;
		this.iWeikeInter=new WeiKeBannerListInter(this);
	}
	@Override
	public void getData(String nji, String xke, String title, int page) {
		iWeikeInter.getList(nji, xke, title, page);
	}
	@Override
	public void onGetDataSuccess(List<BlistBean> list) {
		view.getBannerList(list);
	}

}
