/*
 * Fills each row of the list of users who took the course from one YlistBean.
 */
package com.bribeza.dsjy.app.course_singup;

import android.content.Context;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

/**
 * 学习过该课程的用户列表适配器
 */
public class CourseSingupBeanAdapter extends CommonAdapter<YlistBean> {

    public CourseSingupBeanAdapter(Context context, int layoutId, List<YlistBean> datas) {
        super(context,layoutId , datas);
    }

    @Override
    public void convert(ViewHolder helper, YlistBean item) {
        // The avatar URL is a fixed server image path followed by uimg, with the myimage drawable
        // as the fallback; the content slot shows utel.
        helper.setImg(R.id.item_post_details_img_touxiang, "http://203.0.113.1/Public/images/"+item.getUimg(), R.drawable.myimage);
        helper.setText(R.id.item_post_details_time, item.getUtimes());
        helper.setText(R.id.item_post_details_name, item.getUname());
        helper.setText(R.id.item_post_details_content, item.getUtel());

    }
}
