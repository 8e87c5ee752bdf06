/*
 * Fills one teacher row with the image from timg (with myimage as the drawable argument), the name
 * and the subject text. On tap it passes the teacher's tid with type 1, and the subject text as
 * name, to the presenter. Integer.valueOf on tid runs only at tap time and throws if tid is not
 * numeric.
 */
package com.bribeza.dsjy.app.recommend;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class RecommendList2BeanAdapter extends
		CommonAdapter<RecommendList2Bean> {

	private RecommendPresenter recommendPresenter;

	public RecommendList2BeanAdapter(Context context, int layoutId,
			List<RecommendList2Bean> mDatas,
			RecommendPresenter recommendPresenter) {
		super(context, layoutId, mDatas);
		this.recommendPresenter = recommendPresenter;
	}

	@Override
	public void convert(ViewHolder helper, final RecommendList2Bean model) {
		helper.setImg(R.id.recommend_teacher_icon, model.getTimg(),
				R.drawable.myimage);
		helper.setText(R.id.recommend_teacher_name, model.getTname());
		helper.setText(R.id.recommend_teacher_suject, model.getTkname());
		helper.setOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				recommendPresenter.getToDetails(
						Integer.valueOf(model.getTid()), 1, model.getTkname());
			}
		});
	}
}
