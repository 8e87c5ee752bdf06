/*
 * Fills one course row of the recommendation list from a RecommendList1Bean, styling it by course
 * type, and sends taps to the presenter. convert fills one row for each entry of the list passed
 * in, which RecommendActivity shares and refills.
 */
package com.bribeza.dsjy.app.recommend;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class RecommendList1BeanAdapter extends
		CommonAdapter<RecommendList1Bean> {

	private RecommendPresenter recommendPresenter;

	public RecommendList1BeanAdapter(Context context, int layoutId,
			List<RecommendList1Bean> mDatas,
			RecommendPresenter recommendPresenter) {
		super(context, layoutId, mDatas);
		this.recommendPresenter = recommendPresenter;
	}

	@Override
	public void convert(ViewHolder helper, final RecommendList1Bean model) {
		// 根据课程类型显示课程样式; a recycled row first shows what type 4 hides
		helper.setViewVisible(R.id.recommend_course_icon, true);
		helper.setViewVisible(R.id.course_time, true);
		helper.setViewVisible(R.id.recommend_course_tv, false);
		// Integer.valueOf throws if kctype is null or non-numeric. Types 1 and 2 show the vip icon
		// and type 3 another icon, all with a "元/期" price and an hour count. Type 4 hides the icon
		// and hours, shows recommend_course_tv and prices per hour; for example, kmoney "80" gives
		// "80元/小时". Any other type sets no text.
		switch (Integer.valueOf(model.getKctype())) {
		case 1:
			helper.setText(R.id.recommend_course_name, model.getKname());
			helper.setImg(R.id.recommend_course_icon, R.drawable.img_vip);
			helper.setText(R.id.recommend_course_price, model.getKmoney()
					+ "元/期");
			helper.setText(R.id.course_time, model.getKnum() + "课时");
			break;
		case 2:
			helper.setText(R.id.recommend_course_name, model.getKname());
			helper.setImg(R.id.recommend_course_icon, R.drawable.img_vip);
			helper.setText(R.id.recommend_course_price, model.getKmoney()
					+ "元/期");
			helper.setText(R.id.course_time, model.getKnum() + "课时");
			break;
		case 3:
			helper.setImg(R.id.recommend_course_icon, R.drawable.img_ban);
			helper.setText(R.id.recommend_course_name, model.getKname());
			helper.setText(R.id.recommend_course_price, model.getKmoney()
					+ "元/期");
			helper.setText(R.id.course_time, model.getKnum() + "课时");
			break;
		case 4:
			helper.setText(R.id.recommend_course_name, model.getKname());
			helper.setViewVisible(R.id.recommend_course_icon, false);
			helper.setViewVisible(R.id.recommend_course_tv, true);
			helper.setViewVisible(R.id.course_time, false);
			helper.setText(R.id.recommend_course_price, model.getKmoney() + "元/小时");
			break;
		}

		// The tap passes the course's tid, not kid, with type 1, the same type the teacher rows
		// use; tid is parsed only at tap time.
		helper.setOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				recommendPresenter.getToDetails(
						Integer.valueOf(model.getTid()), 1, model.getKname());
			}
		});
	}
}
