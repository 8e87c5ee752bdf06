/*
 * Fills the grade popup list in WeikeActivity: each TeacherCourseBean row shows its grade name, or
 * a fixed label for the bean whose id is "-1". A tap reports the bean's id and name through
 * IWeikeView.setGrade, which starts a new filtered fetch.
 */
package com.bribeza.dsjy.app.weike;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.teacher_manger.TeacherCourseBean;

import java.util.List;

public class GradeAdapter extends CommonAdapter<TeacherCourseBean> {
	private IWeikeView iWeikeView;
	public GradeAdapter(Context context, int layoutId, List<TeacherCourseBean> datas, IWeikeView iWeikeView) {
		super(context, layoutId, datas);
		this.iWeikeView=iWeikeView;
	}
	
	@Override
	public void convert(ViewHolder holder, final TeacherCourseBean model) {
		// getCourse_name_id must not be null. The "-1" entry is built with only its id set, and
		// setGrade ignores the name for that id.
		if (!model.getCourse_name_id().equals("-1")) {
			holder.setText(R.id.item_grade_list_textview, model.getCourse_name_nianj());
		}else{
			holder.setText(R.id.item_grade_list_textview, "全部");
			
		}
		holder.setOnclick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iWeikeView.setGrade(model.getCourse_name_id(),model.getCourse_name_nianj());
			}
		});
	}
}
