/*
 * Binds each region bean's name to a row and routes taps on that row to the presenter with the
 * region's id and name.
 */
package com.bribeza.dsjy.app.area;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

/**
 * ClassName: AreaBeanAdapter
 * Function: 所在地区的适配器
 */
public class AreaBeanAdapter extends CommonAdapter<AreaBean>{
    private AreaPresenter presenter;

    public AreaBeanAdapter(Context context, int layoutId, List<AreaBean> datas, AreaPresenter presenter) {
        super(context, layoutId, datas);
        this.presenter = presenter;
    }


    @Override
    public void convert(ViewHolder holder, final AreaBean model) {
        holder.setText(R.id.item_area_item,model.getName());
        holder.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes through Integer.valueOf before the call. model is final so that the
                // listener can capture it.
                presenter.goToDetailsArea(Integer.valueOf(model.getId()),model.getName());
            }
        });

    }
}
