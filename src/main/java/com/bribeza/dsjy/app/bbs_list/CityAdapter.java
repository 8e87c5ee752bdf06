/*
 * Binds each region to one row of the given layout, writing only its name into item_city_cname;
 * holder reuse comes from CommonAdapter.
 */
package com.bribeza.dsjy.app.bbs_list;

import android.content.Context;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class CityAdapter extends CommonAdapter<CityItemBean> {

	public CityAdapter(Context context, int layoutId, List<CityItemBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	public void convert(ViewHolder holder, CityItemBean model) {
		holder.setText(R.id.item_city_cname, model.getName());
	}

}
