/*
 * Binds each collected teacher's image and name into a row and routes row gestures to the
 * presenter: a click opens the teacher, and a long press asks to remove them.
 */
package com.bribeza.dsjy.app.my_collection;

import android.content.Context;
import android.view.View;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class MyCollectionBeanAdapter extends CommonAdapter<MyCollectionBean> {

    private MyCollectionPresenter myCollectionPresenter;

    public MyCollectionBeanAdapter(Context context, int layoutId, List<MyCollectionBean> mDatas,MyCollectionPresenter myCollectionPresenter) {
        super(context, layoutId, mDatas);
        this.myCollectionPresenter = myCollectionPresenter;
    }

    @Override
    public void convert(ViewHolder holder, final MyCollectionBean model) {
        holder.setImg(R.id.item_collection_touxiang,model.getUimg(), R.drawable.myimage);
        holder.setText(R.id.item_collection_name,model.getUname());
        // The listener captures this row's model, and a new listener is set on every bind, so a
        // reused row view acts on its current teacher.
        holder.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row's uid serves as the teacher id, both for the details screen and, via
                // removeTeacher, for the removal request.
                myCollectionPresenter.goToTeacher(Integer.valueOf(model.getUid()));
            }
        });

        holder.setLongOnclick(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                myCollectionPresenter.removeTeacher(Integer.valueOf(model.getUid()),model.getUname());
                // The long press is consumed, so no click follows on release.
                return true;
            }
        });
    }
}
