/*
 * Binds each TeacherCourseBean to one subject row, showing its subject name. A tap on the row's
 * text view sends the parsed id and that name to the TeacherPresenter.
 */
package com.bribeza.dsjy.app.teacher_manger;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

/**
 * 选择科目
 */
public class SubjectListviewAdapter extends
		CommonAdapter<TeacherCourseBean> {
	private TeacherPresenter teacherPresenter;

	public SubjectListviewAdapter(Context context, int layoutId,
			List<TeacherCourseBean> datas, TeacherPresenter teacherPresenter) {
		super(context, layoutId, datas);
		this.teacherPresenter = teacherPresenter;
	}

	@Override
	public void convert(ViewHolder holder, final TeacherCourseBean model) {

		// "-1" marks the catch-all entry, which shows 全部 rather than a subject name.
		if (!model.getCourse_name_id().equals("-1")) {
			holder.setText(R.id.item_subject_list_textview,
					model.getCourse_name_name());
		} else {
			holder.setText(R.id.item_subject_list_textview, "全部");
		}

		// The listener is attached through the overload that takes the text view id.
		holder.setOnclick(R.id.item_subject_list_textview, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The 全部 row's "-1" becomes -1, so picking it calls selectSubject with -1.
				teacherPresenter.selectSubject(Integer.valueOf(model
						.getCourse_name_id()),model.getCourse_name_name());
			}
		});
	}
}
