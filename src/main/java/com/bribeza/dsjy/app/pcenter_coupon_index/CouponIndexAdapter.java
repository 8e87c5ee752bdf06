/*
 * Renders one coupon per row: the amount text comes from ymoney, and the expiry line is "过期时间: "
 * followed by yendtime, so a yendtime of "X" shows "过期时间: X". It also keeps the presenter that the
 * activity passes in.
 */
package com.bribeza.dsjy.app.pcenter_coupon_index;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class CouponIndexAdapter extends CommonAdapter<CouponIndexBean> {

	private CouponIndexPresenter presenter;
	
	public CouponIndexAdapter(Context context, int layoutId,
			List<CouponIndexBean> datas, CouponIndexPresenter presenter) {
		super(context, layoutId, datas);
		this.presenter = presenter;
	}

	@Override
	public void convert(ViewHolder holder, CouponIndexBean t) {
		holder.setText(R.id.item_tv_coupon, t.getYmoney());
		holder.setText(R.id.time_tv_coupon, "过期时间: "+t.getYendtime());
		holder.setOnclick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}
	

}
