/*
 * Connects the buy screen to WeiKeInteractor. It creates the interactor with itself as the
 * listener and forwards each result code to the view's getbuyresult().
 */
package com.bribeza.dsjy.app.weikebuy;

public class WeiKePresentImpl implements WeiKelisten, WeiKePresent {

	private WeikeBuyView view;
	private WeiKeInter weiKeInter;

	public WeiKePresentImpl(WeikeBuyView view) {
		this.view = view;
		this.weiKeInter = new WeiKeInteractor(this);
	}

	@Override
	public void sendbuydata(String uid, String couserkid, String moneynumber,
			String mcla) {
		weiKeInter.sendbuydata(uid, couserkid, moneynumber, mcla);
	}

	@Override
	public void getbuyresult(String num) {

	}

	@Override
	public void onSuccessGetResult(String msg) {
		view.getbuyresult(msg);
	}

}
