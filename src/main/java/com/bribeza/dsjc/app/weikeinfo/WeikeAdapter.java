/*
 * Binds WeikeVedioBean items to list rows through the shared CommonAdapter and ViewHolder helpers.
 * Each row shows the item's title and gets a gray background when the item is checked. A click on
 * the row passes the item to the detail view's SeeWeikeVideo.
 */
package com.bribeza.dsjc.app.weikeinfo;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class WeikeAdapter extends CommonAdapter<WeikeVedioBean> {

	private IWeikeInfoView infoView;

	public WeikeAdapter(Context context, int layoutId,
			List<WeikeVedioBean> datas, IWeikeInfoView infoView) {
		super(context, layoutId, datas);
		this.infoView = infoView;
	}

	@Override
	public void convert(ViewHolder helper, final WeikeVedioBean bean) {
		helper.setText(R.id.title, bean.getStitle());
		if (bean.getChecked()) {
			helper.setBackgroud(R.id.wekeinfo_layout, R.color.gray_normal);
		}
		helper.setOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				infoView.SeeWeikeVideo(bean);
			}
		});

	}

}
