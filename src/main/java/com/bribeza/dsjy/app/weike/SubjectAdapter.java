/*
 * Fills the subject popup list in WeikeActivity: each TeacherCourseBean row shows its subject
 * name, or a fixed label for the "-1" entry. A tap hands the id and name to IWeikeView.setSubject,
 * which refilters the list from page 0.
 */
package com.bribeza.dsjy.app.weike;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.teacher_manger.TeacherCourseBean;

import java.util.List;

public class SubjectAdapter extends CommonAdapter<TeacherCourseBean> {
	private IWeikeView iWeikeView;
	public SubjectAdapter(Context context, int layoutId, List<TeacherCourseBean> datas,IWeikeView iWeikeView) {
		super(context, layoutId, datas);
		this.iWeikeView=iWeikeView;
	}
	
	@Override
	public void convert(ViewHolder holder, final TeacherCourseBean model) {
		if (!model.getCourse_name_id().equals("-1")) {
			holder.setText(R.id.item_subject_list_textview, model.getCourse_name_name());
		}else{
			holder.setText(R.id.item_subject_list_textview, "全部");
		}
		// The listener is registered with the text view's id, whereas GradeAdapter uses the
		// one-argument form of setOnclick.
		holder.setOnclick(R.id.item_subject_list_textview, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iWeikeView.setSubject(model.getCourse_name_id(),model.getCourse_name_name());
			}
		});
	}
}
