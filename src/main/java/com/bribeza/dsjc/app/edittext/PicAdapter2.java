/*
 * Binds each PicBean to a grid item with its server image and a placeholder drawable, and makes
 * the item's button visible.
 */
package com.bribeza.dsjc.app.edittext;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class PicAdapter2 extends CommonAdapter<PicBean>{

    private ChangePic changePic ;

    public PicAdapter2(Context context, int layoutId, List<PicBean> list, ChangePic changePic) {
        super(context, layoutId, list);
        this.changePic = changePic ;
    }

    @Override
    public void convert(final ViewHolder holder, final PicBean model) {
            holder.setImg(R.id.item_gridview_image,"http://203.0.113.1/Public/images/"+model.getImg(),R.drawable.lcon);
            holder.setViewVisible(R.id.item_gridview_btn,true);
            // Only this button reports the image name through ChangePic, unlike PicAdapter, where
            // the click listener is set without a view id.
            holder.setOnclick(R.id.item_gridview_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changePic.setDataChange(model.getImg());
                }
            });
    }
}
