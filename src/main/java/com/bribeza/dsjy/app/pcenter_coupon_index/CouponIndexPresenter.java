/*
 * Presenter contract that the activity calls to start loading coupons.
 */
package com.bribeza.dsjy.app.pcenter_coupon_index;

public interface CouponIndexPresenter {

	void getData();

}
