package com.bribeza.dsjy.app.pcenter_curriculum_index;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

/**
 * Binds each CurriculumBean to a course row and routes row clicks to the presenter, so that
 * course's details can open.
 */
public class CurriculumAdapter extends CommonAdapter<CurriculumBean> {
	private CurriculumIndexPresenter presenter;

	public CurriculumAdapter(Context context, int layoutId,
			List<CurriculumBean> mData, CurriculumIndexPresenter presenter) {
		super(context, layoutId, mData);
		this.presenter = presenter;
	}

	@Override
	public void convert(ViewHolder vHolder,
			final CurriculumBean curriculumBean) {
		vHolder.setText(R.id.item_listview_course_home_today_name,
				curriculumBean.getKcname());

		// Price and hour count are shown with unit suffixes, e.g. kcmoney "80" becomes "80元/小时".
		vHolder.setText(R.id.item_listview_course_home_today_cost,
				curriculumBean.getKcmoney() + "元/小时");

		vHolder.setText(R.id.item_listview_course_home_kcnum,
				curriculumBean.getKcnum() + "课时");

		// Types "1" and "2" get the vip badge and every other value gets the default badge; kctype
		// must be non-null, as equals is called on it.
		int img_id = R.drawable.img_ban;
		String kctype = curriculumBean.getKctype();
		if (kctype.equals("1") || kctype.equals("2")) {
			img_id = R.drawable.img_vip;
		}
		vHolder.setImg(R.id.item_img_course_home, img_id);

		vHolder.setOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.openCurriculumDetails(curriculumBean.getKcid());
			}
		});
	}
}
