/*
 * Shows the parent's coupons in a list under a titled header. onCreate injects the views, builds
 * the presenter with this activity as its CouponIndexView, hands an empty list to the adapter and
 * only then asks for data. The result comes back through setData, which either toasts an error or
 * adds rows, so the adapter has to exist before getData is called.
 */
package com.bribeza.dsjy.app.pcenter_coupon_index;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.List;

/*家长优惠券里面展示列表*/
public class CouponIndexActivity extends BaseActivity implements CouponIndexView{

	@ViewInject(R.id.title_actvolume)
	private TitleView title_actvolume;
	@ViewInject(R.id.listview_pcenter_common)
	private ListView listview_pcenter_coupon;
	private CouponIndexPresenter presenter;
	private List<CouponIndexBean> couponList;
	private CouponIndexAdapter couponAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_volume);
		ViewUtils.inject(this);
		title_actvolume.setTitle("优惠券");
		title_actvolume.setLeftClick(new OnClickListenerForBack(this));
		presenter = new CouponIndexPresenterImpl(this);
		couponList = new ArrayList<>();
		couponAdapter = new CouponIndexAdapter(this, R.layout.item_pcenter_coupon, couponList,presenter);
		listview_pcenter_coupon.setAdapter(couponAdapter);
		presenter.getData();
	}

	@Override
	public void setData(List<CouponIndexBean> list, String msg) {
		// The message is checked first, so a call carrying a message only shows the toast. A null
		// or empty list with no message leaves the screen unchanged, which is how a reply whose
		// num is not 2 ends.
		if(msg!=null && msg.length()>0){
			Toast.makeText(CouponIndexActivity.this, msg, Toast.LENGTH_SHORT).show();
		}else if(list!=null && list.size()>0){
			// Rows are appended rather than replaced, so each further successful load adds its
			// items after those already shown.
			couponList.addAll(list);
			couponAdapter.notifyDataSetChanged();
		}
	}
	
}
