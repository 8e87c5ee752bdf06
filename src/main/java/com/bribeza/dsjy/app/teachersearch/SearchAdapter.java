/*
 * Binds each SearchBean to a row showing its content text; tapping the row passes that content and
 * the bean's id, as an Integer, to the TeacherView given at construction.
 */
package com.bribeza.dsjy.app.teachersearch;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.teacher_manger.TeacherView;

import java.util.List;

public class SearchAdapter extends CommonAdapter<SearchBean> {
	private TeacherView mview;

	public SearchAdapter(Context context, int layoutId, List<SearchBean> datas,TeacherView mview) {
		super(context, layoutId, datas);
		this.mview = mview;
	}

	@Override
	public void convert(ViewHolder holder, final SearchBean model) {
		// Text and listener are both set on every bind, so a row always reports the model it is
		// showing at that moment.
		holder.setText(R.id.item_history_tv, model.getContent());
		holder.setOnclick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mview.setHistory(model.getContent(),Integer.valueOf(model.getId()));
			}
		});
	}

	
}
