/*
 * Binds each post to an item_teacher_dynamic row and sends row taps to the presenter, which hands
 * the post id to the activity for navigation.
 */
package com.bribeza.dsjy.app.teacher_dynamic;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class TeacherDynamicBeanAdapter extends CommonAdapter<TeacherDynamicBean> {
    private TeacherDynamicPresenter teacherDynamicPresenter;

    /**
     * The presenter is kept so that row clicks travel back through the same presenter that loaded
     * the data.
     */
    public TeacherDynamicBeanAdapter(Context context, int layoutId, List<TeacherDynamicBean> datas, TeacherDynamicPresenter teacherDynamicPresenter) {
        super(context, layoutId, datas);
        this.teacherDynamicPresenter=teacherDynamicPresenter;
    }

    @Override
    public void convert(ViewHolder holder, final TeacherDynamicBean model) {
        //加载图片
        holder.setImg(R.id.per_info_img_touxiang, "http://203.0.113.1/Public/images/"+model.getDimage(),R.drawable.myimage);
        holder.setText(R.id.person_name,model.getDname());
        holder.setText(R.id.person_info_subjects, model.getDkname());
        holder.setText(R.id.time_praise_comment_startime, model.getDtimes());
        holder.setText(R.id.time_praise_comment_dznum, model.getDdcount());
        holder.setText(R.id.time_praise_comment_htnum, model.getDhcount());
        holder.setText(R.id.item_teacher_dynamic_intro, model.getDcontent());
        // model is final so the anonymous listener can read it; a did of "42" is parsed to 42,
        // while a non-numeric did makes Integer.valueOf throw NumberFormatException on the tap.
        holder.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teacherDynamicPresenter.goToDynamicDetails(Integer.valueOf(model.getDid()));
            }
        });

    }
}
