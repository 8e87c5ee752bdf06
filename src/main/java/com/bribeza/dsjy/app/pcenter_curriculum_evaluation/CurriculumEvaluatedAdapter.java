/*
 * Binds each evaluated course to a list row. The row shows the name, the hourly price with the
 * lesson count, the total score as stars and as text, the first evaluation text, and a grey "已评价"
 * label with its icon. Clicking the row asks the presenter to open the course details.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_evaluation;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class CurriculumEvaluatedAdapter extends CommonAdapter<CurriculumevaluatedBean> {

    /**
     * This is the fragment's presenter; only openCurriculumDetails is used here, and the presenter
     * passes it straight back to the view.
     */
    private CurriculumEvaluationPresenter presenter;

    public CurriculumEvaluatedAdapter(Context context, int layoutId,
                                      List<CurriculumevaluatedBean> datas, CurriculumEvaluationPresenter presenter) {
        super(context, layoutId, datas);
        this.presenter = presenter;
    }

    @Override
    public void convert(ViewHolder holder, final CurriculumevaluatedBean model) {
        holder.setText(R.id.curr_eva_bill_name, model.getKname());
        holder.setText(R.id.curr_eva_kc_txt, model.getKmoney() + "元/小时  " + model.getKnum() + "课时");
        // 设置分数
        RatingBar ratingBar= (RatingBar)holder.getView(R.id.item_eval_zcount_start);
        ratingBar.setRating(Integer.valueOf(model.getZcount()));
        holder.setText(R.id.item_eval_zcount, model.getZcount() + "分");
        ratingBar.setRating(Float.valueOf(model.getZcount()));
        // Only the first entry of ylists is shown, so each bean needs a non-null, non-empty ylists
        // or this line throws.
        holder.setText(R.id.t_pingjia, model.getYlists().get(0).getContent());
        holder.setText(R.id.text_pingjia_item,"已评价","#c3c3c3");
        holder.setImg(R.id.img_pingjia, R.drawable.assess_unfinsh);
        holder.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openCurriculumDetails(model.getKid());
            }
        });
    }

}
