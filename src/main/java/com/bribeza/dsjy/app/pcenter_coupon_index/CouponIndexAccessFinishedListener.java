/*
 * Callback through which the coupon request reports either a parsed list or an error message.
 */
package com.bribeza.dsjy.app.pcenter_coupon_index;

import java.util.List;

//家长拥有的优惠券;
public interface CouponIndexAccessFinishedListener {
	
	void onSuccess(List<CouponIndexBean> list);
	void onFailed(String msg);
}
