/*
 * Callback for opening the user's coupon screen, implemented by the test activity.
 */
package com.bribeza.dsjy.test;

public interface LinusTestInterface {
	/**
	 * 跳到我的优惠券界面
	 */
	abstract void openMyCoupon();
}
