/*
 * Binds each TeacherCourseBean to one grade row, showing its grade name, and passes a tap on the
 * row to the TeacherPresenter as the parsed id plus that name.
 */
package com.bribeza.dsjy.app.teacher_manger;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class GradeListViewAdapter extends
		CommonAdapter<TeacherCourseBean> {
	private TeacherPresenter presenter;

	public GradeListViewAdapter(Context context, int layoutId,
			List<TeacherCourseBean> datas, TeacherPresenter presenter) {
		super(context, layoutId, datas);
		this.presenter = presenter;
	}

	@Override
	public void convert(ViewHolder holder, final TeacherCourseBean model) {

		// The id "-1" marks the catch-all entry, which is labelled 全部 instead of its grade name.
		if (!model.getCourse_name_id().equals("-1")) {
			holder.setText(R.id.item_grade_list_textview,
					model.getCourse_name_nianj());
		} else {
			holder.setText(R.id.item_grade_list_textview, "全部");
		}

		holder.setOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// course_name_id must be a decimal string, or Integer.valueOf throws; the 全部 row's
				// "-1" reaches selectGrade as -1.
				presenter.selectGrade(Integer.valueOf(model
						.getCourse_name_id()),model.getCourse_name_nianj());
			}
		});
	}
}
