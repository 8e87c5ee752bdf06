/*
 * Fills one teacher row from a TeacherListBean: avatar, name, badge and type icon, price and
 * several labelled counts. A tap on the row opens that teacher's details through the
 * TeacherPresenter, using the numeric tid. Numeric codes arrive as strings and are parsed with
 * Integer.valueOf while the row is bound.
 */
package com.bribeza.dsjy.app.teacher_manger;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class TeacherAdapter extends CommonAdapter<TeacherListBean> {

    private TeacherPresenter teacherPresenter;

    public TeacherAdapter(Context context, int layoutId, List<TeacherListBean> datas, TeacherPresenter teacherPresenter) {
        super(context, layoutId, datas);
        this.teacherPresenter = teacherPresenter;
    }

    private static final String Tag = "TeacherAdapter";

    @Override
    public void convert(ViewHolder holder, final TeacherListBean model) {
        // R.drawable.lcon is passed as the fallback image for the avatar.
        holder.setImg(R.id.img_touxiang_teacherdetails, model.getZtimg(), R.drawable.lcon);
        holder.setText(R.id.item_teacher_info_name, model.getZname());
        // ztui 1 hides teacher_details_tuiimg and 2 shows it. Any other number leaves the view
        // unchanged, and a non-numeric string makes Integer.valueOf throw.
        switch (Integer.valueOf(model.getZtui())) {
            case 1:
                holder.setViewVisible(R.id.teacher_details_tuiimg, false);
                break;
            case 2:
                holder.setViewVisible(R.id.teacher_details_tuiimg, true);
                break;
        }
        // zctype 1, 2 or 3 picks one of three icons for zctype_img; any other value sets no image.
        switch (Integer.valueOf(model.getZctype())) {
            case 1:
                holder.setImg(R.id.zctype_img, R.drawable.tubiao_vip);
                break;
            case 2:
                holder.setImg(R.id.zctype_img, R.drawable.tubiao_ban);
                break;
            case 3:
                holder.setImg(R.id.zctype_img, R.drawable.img_tiyanke);
                break;
        }
        // Falls back to "0" when zmoney is null or empty, so the price reads 0元/期 instead of
        // null元/期.
        String money = "0";
        if (model.getZmoney() != null && model.getZmoney().length() > 0) {
            money = model.getZmoney();
        }
        holder.setText(R.id.item_teacher_info_price, money + "元/期");
        holder.setText(R.id.item_teacher_info_subject, model.getZkem());
        holder.setText(R.id.item_teacher_info_grade, model.getGrade());
        // These fields go into the text unchecked, so a null zfen shows as 综合评分null.
        holder.setText(R.id.item_teacher_info_fen, "综合评分" + model.getZfen());
        holder.setText(R.id.item_teacher_info_school, model.getZschool());
        holder.setText(R.id.item_teacher_info_age, "教龄" + model.getZsage() + "年");
        holder.setText(R.id.item_teacher_info_rens, "学生" + model.getZrens() + "人");

        holder.setOnclick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // tid must parse as an int before the presenter can open the details.
                teacherPresenter.gotoTeacherDetails(Integer.valueOf(model.getTid()));
            }
        });
    }
}
