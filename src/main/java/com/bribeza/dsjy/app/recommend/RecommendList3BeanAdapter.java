/*
 * Fills one campus row with its name only, and on tap passes sid with type 3 and the name to the
 * presenter; type 3 is the case in which RecommendActivity.goToItemDetails stores the school and
 * switches tabs instead of opening a screen.
 */
package com.bribeza.dsjy.app.recommend;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class RecommendList3BeanAdapter extends
		CommonAdapter<RecommendList3Bean> {

	private RecommendPresenter recommendPresenter;

	public RecommendList3BeanAdapter(Context context, int layoutId,
			List<RecommendList3Bean> mDatas,
			RecommendPresenter recommendPresenter) {
		super(context, layoutId, mDatas);
		this.recommendPresenter = recommendPresenter;
	}

	@Override
	public void convert(ViewHolder helper, final RecommendList3Bean model) {
		helper.setText(R.id.recommend_campus_name, model.getSname());
		helper.setOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				recommendPresenter.getToDetails(Integer.valueOf(model.getSid()),
						3, model.getSname());
			}
		});
	}
}
