/*
 * Sits between the activity and the interactor. getData forwards to an interactor created with
 * this presenter as its listener, and each callback becomes one setData call: the list with a null
 * message, or a null list with the message.
 */
package com.bribeza.dsjy.app.pcenter_coupon_index;

import java.util.List;

/*家长优惠券Presenter层*/
public class CouponIndexPresenterImpl implements CouponIndexPresenter,CouponIndexAccessFinishedListener{
	
	private CouponIndexView view;
	private CouponIndexInteractor interactor;
	
	public CouponIndexPresenterImpl(CouponIndexView view) {
		this.view = view;
		interactor = new CouponIndexInteractorImpl(this);
	}
	
	@Override
	public void getData() {
		interactor.getData();
	}

	
	@Override
	public void onSuccess(List<CouponIndexBean> list) {
		view.setData(list, null);
	}


	@Override
	public void onFailed(String msg) {
		view.setData(null, msg);
	}
}
