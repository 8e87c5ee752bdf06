/*
 * Binds each reply in the post's list to a row of item_post_details: avatar, name, time and
 * content.
 */
package com.bribeza.dsjy.app.post_details;

import android.content.Context;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class ActivityPostBeanAdapter extends CommonAdapter<ActivityPostListBean> {

    public ActivityPostBeanAdapter(Context context, int layoutId, List<ActivityPostListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ActivityPostListBean model) {
        holder.setImg(R.id.item_post_details_img_touxiang, model.getUimg(), R.drawable.myimage);
        holder.setText(R.id.item_post_details_name, model.getUname());
        holder.setText(R.id.item_post_details_time,model.getUtimes());
        holder.setText(R.id.item_post_details_content,model.getUcontent());
    }
}
