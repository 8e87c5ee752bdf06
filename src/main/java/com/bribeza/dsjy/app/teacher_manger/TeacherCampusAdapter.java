/*
 * Binds each TeacherCampusBean to one row, showing the campus name. A tap sends the campus id,
 * parsed to int, and the name to the TeacherPresenter.
 */
package com.bribeza.dsjy.app.teacher_manger;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

/**
 * 校区适配器
 */
public class TeacherCampusAdapter extends
        CommonAdapter<TeacherCampusBean> {
    private TeacherPresenter presenter;

    public TeacherCampusAdapter(Context context, int layoutId,
                                List<TeacherCampusBean> datas, TeacherPresenter presenter) {
        super(context, layoutId, datas);
        this.presenter = presenter;
    }

    @Override
    public void convert(ViewHolder holder, final TeacherCampusBean model) {
        holder.setText(R.id.item_grade_list_textview,
                model.getName());
        holder.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // id must be a decimal string; for example "12" reaches selectCampus as 12 along
                // with the campus name.
                presenter.selectCampus(Integer.valueOf(model
                        .getId()), model.getName());
            }
        });
    }
}
