/*
 * Fills one list row per SignUpBean and routes row taps to the course sign-up presenter. The
 * owning activity supplies the presenter, so a tap reaches the same presenter that loaded the
 * data.
 */
package com.bribeza.dsjy.app.signup_success;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.course_singup.CourseSingupPresenter;

import java.util.List;

public class SignUpBeanAdapter extends CommonAdapter<SignUpBean> {

	private CourseSingupPresenter courseSingupPresenter;
	public SignUpBeanAdapter(Context context, int layoutId,
			List<SignUpBean> list,CourseSingupPresenter courseSingupPresenter) {
		super(context, layoutId, list);
		this.courseSingupPresenter=courseSingupPresenter;
	}

	@Override
	public void convert(ViewHolder holder, final SignUpBean model) {
		holder.setImg(R.id.img_touxiang_teacherdetails, model.getZtimg(), R.drawable.lcon);
		holder.setText(R.id.item_teacher_info_name, model.getZname());
		// Values are joined to fixed labels by string concatenation, so a zsage of "5" shows as
		// 教龄5年, and a null field shows the text null inside the label.
		holder.setText(R.id.item_teacher_info_price, model.getZmoney()+"元/期");
		holder.setText(R.id.item_teacher_info_subject, model.getZkem());
		holder.setText(R.id.item_teacher_info_grade, "累计课时"+model.getLks());
		holder.setText(R.id.item_teacher_info_fen, "综合评分"+model.getZfen());
		holder.setText(R.id.item_teacher_info_school, model.getZschool());
		holder.setText(R.id.item_teacher_info_age, "教龄"+model.getZsage()+"年");
		holder.setText(R.id.item_teacher_info_rens, "学生"+model.getZrens()+"人");
		// The zctype image is hidden on every row, whatever zctype holds.
		holder.setViewVisible(R.id.zctype_img, false);
		holder.setOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// tid is parsed only at tap time, so a bad value fails when that row is clicked,
				// not when the list is drawn.
				courseSingupPresenter.goToMoreTeacher(Integer.valueOf(model.getTid()));
			}
		});
	}
}
