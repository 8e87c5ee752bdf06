/*
 * Binds each BillListBean to one row of the wallet bill list: course name, a price line built from
 * kmoney and knum, the kmoneys value, and an icon picked by ktype.
 */
package com.bribeza.dsjy.app.pcenter_wallet;

import android.content.Context;

import com.bribeza.dsjc.utils.CommomUtils;
import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class WalletAdapter extends CommonAdapter<BillListBean> {
	private WalletPresenter walletPresenter;

	public WalletAdapter(Context context, int layoutId,
			List<BillListBean> datas, WalletPresenter walletPresenter) {
		super(context, layoutId, datas);
		this.walletPresenter = walletPresenter;

	}

	@Override
	public void convert(final ViewHolder holder,
			final BillListBean bean) {

		holder.setText(R.id.bill_kname, bean.getKname());
		// For example, kmoney "50" and knum "3" give "50元/小时  3课时".
		holder.setText(R.id.bill_kmoney, bean.getKmoney() + "元/小时  "
				+ bean.getKnum() + "课时");
		holder.setText(R.id.bill_kmoneys, bean.getKmoneys());
		// A ktype of "1" or "2" shows img_vip; any other value shows img_ban.
		if (CommomUtils.CheckNull2(bean.getKtype()).equals("1")
				|| CommomUtils.CheckNull2(bean.getKtype()).equals("2")) {
			holder.setImg(R.id.bill_image, R.drawable.img_vip);
		} else {
			holder.setImg(R.id.bill_image, R.drawable.img_ban);
		}
	}
}
