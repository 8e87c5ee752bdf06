/*
 * Binds WeikeBean items to rows that show the title, tname and bewrite fields, plus an image
 * loaded by appending the item's image name to a fixed base path. Tapping a row opens the item's
 * detail by id through whichever handler the chosen constructor supplied.
 */
package com.bribeza.dsjy.app.weike;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.app.myvedio.IMyVedioView;
import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class WeikeAdapter extends CommonAdapter<WeikeBean> {

	private IMyVedioView view;

	public WeikeAdapter(Context context, int layoutId, List<WeikeBean> datas,
			IWeikePertent pertent) {
		super(context, layoutId, datas);
		this.pertent = pertent;
	}

	public WeikeAdapter(Context context, int layoutId, List<WeikeBean> datas,
			IMyVedioView view) {
		super(context, layoutId, datas);
		this.view = view;
	}

	private IWeikePertent pertent;

	@Override
	public void convert(ViewHolder holder, final WeikeBean model) {
		holder.setText(R.id.item_weike_name, model.getTitle());
		holder.setText(R.id.item_weike_tname, model.getTname());
		holder.setText(R.id.item_weike_content, model.getBewrite());
		holder.setImg(R.id.item_weike_img,
				"http://203.0.113.1/Public/images/" + model.getImg(), 0);
		holder.setOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each constructor sets only one of the two handler fields. The IWeikePertent path
				// is tried first, and the id is turned into a string with + "".
				if (pertent != null) {
					pertent.gotoWeikeInfo(model.getId() + "");
				} else {
					view.gotoWeikeInfo(model.getId() + "");
				}
			}
		});
	}
}
