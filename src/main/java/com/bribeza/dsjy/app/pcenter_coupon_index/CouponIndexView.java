/*
 * Callback the presenter uses to deliver either coupons or an error message.
 */
package com.bribeza.dsjy.app.pcenter_coupon_index;

import java.util.List;

public interface CouponIndexView {
		void setData(List<CouponIndexBean> list, String msg);
}
