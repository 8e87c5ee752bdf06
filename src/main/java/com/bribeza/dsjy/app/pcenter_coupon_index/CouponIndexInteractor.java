/*
 * Model entry point that starts loading the current user's coupon list.
 */
package com.bribeza.dsjy.app.pcenter_coupon_index;

public interface CouponIndexInteractor {

	void getData();

}
