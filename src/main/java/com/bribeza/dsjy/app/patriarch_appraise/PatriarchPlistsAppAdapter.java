/*
 * Binds each PatriarchAppPlistsBean from the list given to the constructor into one row of the
 * layout named by layoutId. CommonAdapter calls convert once per row with its ViewHolder, which
 * fills the avatar image (R.drawable.myimage passed as the extra drawable argument), the name and
 * the comment text.
 */
package com.bribeza.dsjy.app.patriarch_appraise;

import android.content.Context;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

/** 家长预约评论Adapter */
public class PatriarchPlistsAppAdapter extends CommonAdapter<PatriarchAppPlistsBean>{

	public PatriarchPlistsAppAdapter(Context context, int layoutId,
			List<PatriarchAppPlistsBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	public void convert(ViewHolder holder, PatriarchAppPlistsBean t) {
		holder.setImg(R.id.people_info_touxiang, t.getUimg(), R.drawable.myimage);
		holder.setText(R.id.people_info_name, t.getUname());
		holder.setText(R.id.people_info_pinglun, t.getUcontent());
	}

}
