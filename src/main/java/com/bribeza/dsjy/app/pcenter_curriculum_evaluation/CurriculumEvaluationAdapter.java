/*
 * Binds each course still to be evaluated to a list row with its name, hourly price and lesson
 * count. It hides the evaluation text and bottom part of the row layout it shares with evaluated
 * courses. The icon asks the presenter to open the evaluation popup, and the details area opens
 * the course details.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class CurriculumEvaluationAdapter extends CommonAdapter<CurriculumEvaluateBean> {

    private CurriculumEvaluationPresenter presenter;
    public CurriculumEvaluationAdapter(Context context, int layoutId,
                                       List<CurriculumEvaluateBean> datas, CurriculumEvaluationPresenter presenter) {
        super(context, layoutId, datas);
        this.presenter=presenter;
    }
    @Override
    public void convert(ViewHolder holder, final CurriculumEvaluateBean model) {
        holder.setText(R.id.curr_eva_bill_name, model.getKname());
        holder.setText(R.id.curr_eva_kc_txt, model.getKmoney() + "元/小时  " + model.getKnum() + "课时");
        holder.setViewVisible(R.id.t_pingjia,false);
        holder.setViewVisible(R.id.item_eval_bottom,false);
        holder.setOnclick(R.id.img_pingjia, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // kid is a String in the bean and is parsed to int here, so a non-numeric kid
                // throws NumberFormatException.
                presenter.goToReplay(Integer.valueOf(model.getKid()));
            }
        });
        holder.setOnclick(R.id.details_weipingjiacourse, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openCurriculumDetails(model.getKid());
            }
        });
    }

}
