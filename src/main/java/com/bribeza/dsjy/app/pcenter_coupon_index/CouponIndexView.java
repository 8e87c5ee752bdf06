package com.bribeza.dsjy.app.pcenter_coupon_index;

import java.util.List;

public interface CouponIndexView {
		void setDate(List<CouponIndexBean> list, String msg);
}
