/*
 * Binds each TeacherCityBean to one area row, showing its name, or 全部 for the catch-all entry. A
 * checked entry gets a grey background and other entries a white one. A tap sends the parsed area
 * id, a View supplied at construction and the row's text view to the TeacherPresenter.
 */
package com.bribeza.dsjy.app.teacher_manger;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

/**
 * 片区适配器
 */
public class TeacherAreaAdapter extends
        CommonAdapter<TeacherCityBean> {
    private TeacherPresenter presenter;
    /**
     * Handed unchanged to presenter.selectArea on every tap; this adapter never reads it itself.
     */
    private View view;

    public TeacherAreaAdapter(Context context, int layoutId,
                              List<TeacherCityBean> datas, TeacherPresenter presenter, View view) {
        super(context, layoutId, datas);
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void convert(final ViewHolder holder, final TeacherCityBean model) {

        // The "-1" catch-all row gets only the 全部 label, with no background changes.
        if (!model.getId().equals("-1")) {
            holder.setText(R.id.item_subject_list_textview,
                    model.getName());
            holder.setBackgroud(R.id.item_subject_list_textview, Color.parseColor("#00000000"));
            // getChecked() true selects #eaeaea, and false selects #FFFFFF.
            if (model.getChecked()) {
                holder.setBackgroud(1, Color.parseColor("#eaeaea"));
            } else {
                holder.setBackgroud(1, Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.setText(R.id.item_subject_list_textview, "全部");
        }
        holder.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text view is looked up when the tap happens, through the holder captured for
                // this row.
                TextView tv = (TextView) holder.getView(R.id.item_subject_list_textview);
                presenter.selectArea(Integer.valueOf(model
                        .getId()), view, tv);
            }
        });
    }
}
