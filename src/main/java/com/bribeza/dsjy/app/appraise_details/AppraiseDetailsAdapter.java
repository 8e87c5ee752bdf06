/*
 * Binds one review bean to a row: the avatar with a default drawable, the name, the comment text
 * and an optional reply block.
 */
package com.bribeza.dsjy.app.appraise_details;

import android.content.Context;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

/**
 * ClassName: AppraiseDetailsAdapter
 * Function: 家长评价的适配器
 */
public class AppraiseDetailsAdapter extends CommonAdapter<AppraiseDetailsPlistBean>{
    public AppraiseDetailsAdapter(Context context, int layoutId, List<AppraiseDetailsPlistBean> datas) {
       super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, AppraiseDetailsPlistBean appraiseDetailsPlistBean) {
        holder.setImg(R.id.people_info_touxiang, appraiseDetailsPlistBean.getUimg(), R.drawable.myimage);
        holder.setText(R.id.people_info_name,appraiseDetailsPlistBean.getUname());
        holder.setText(R.id.people_info_pinglun,appraiseDetailsPlistBean.getUcontent());
        // The reply block is shown with its text unless the value equals "t0", in which case it is
        // hidden. Because visibility is set in both branches, each row's state depends only on its
        // own bean.
        if( !appraiseDetailsPlistBean.getUhcontent().equals("t0")){
            holder.setText(R.id.item_people_info_uhcontent,appraiseDetailsPlistBean.getUhcontent());
            holder.setViewVisible(R.id.people_info_layout_uhcontent,true);
        }else{
            holder.setViewVisible(R.id.people_info_layout_uhcontent,false);
        }
    }
}
