/*
 * Binds each TeacherKlistBean to a row of a CommonAdapter list. The first switch on ktype picks
 * the badge image, the price field and which of the image, name and imgtext views show; the second
 * switch on kstate chooses between the sign-up button and btnimg and wires the clicks. A click
 * while logged in hands the kid to TeacherDetailsPresenter.goToSingup, which the presenter passes
 * on to the view. ktype, kstate and kid are parsed with Integer.valueOf, so null or non-numeric
 * text throws NumberFormatException during binding or clicking.
 */
package com.bribeza.dsjy.app.teacher_details;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bribeza.dsjc.utils.CommonAdapter;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjc.utils.ViewHolder;
import com.bribeza.dsjy.R;

import java.util.List;

public class  TeacherDetailsKlistAdapter extends CommonAdapter<TeacherKlistBean> {
    private TeacherDetailsPresenter teacherDetailsPresenter;
    /**
     * Used only to show the login Toast.
     */
    private Context mContext;

    public TeacherDetailsKlistAdapter(Context context, int layoutId, List<TeacherKlistBean> datas, TeacherDetailsPresenter teacherDetailsPresenter) {
        super(context, layoutId, datas);
        this.teacherDetailsPresenter=teacherDetailsPresenter;
        mContext=context;
    }

    /**
     * klistBean is final so the click listeners below can capture it.
     */
    @Override
    public void convert(ViewHolder holder, final TeacherKlistBean klistBean) {
        // A recycled row shows what the course before it hid: type 4 hides the image and name.
        holder.setViewVisible(R.id.item_subject_recommend_img, true);
        holder.setViewVisible(R.id.item_subject_recommend_text, true);
        // A ktype outside 1 to 4 matches no case, leaving price, texts, badge and imgtext as the
        // recycled row last had them.
        switch (Integer.valueOf(klistBean.getKtype())){
            case 1:
                holder.setImg(R.id.item_subject_recommend_img,R.drawable.img_vip);
                // Price and length are plain concatenation: kmoney 200 and knum 12 show as 200元/期
                // and 12课时.
                holder.setText(R.id.item_subject_recommend_money,klistBean.getKmoney()+"元/期");
                holder.setText(R.id.item_subject_recommend_text,klistBean.getKname());
                holder.setText(R.id.item_subject_recommend_time,klistBean.getKnum()+"课时");
                holder.setViewVisible(R.id.item_subject_recommend_imgtext,false);
                break;
            case 2:
                holder.setImg(R.id.item_subject_recommend_img,R.drawable.img_ban);
                holder.setText(R.id.item_subject_recommend_money,klistBean.getKmoney()+"元/期");
                holder.setText(R.id.item_subject_recommend_time,klistBean.getKnum()+"课时");
                holder.setText(R.id.item_subject_recommend_text, klistBean.getKname());
                holder.setViewVisible(R.id.item_subject_recommend_imgtext,false);
                break;
            case 3:
                holder.setImg(R.id.item_subject_recommend_img,R.drawable.img_tiyanke);
                // Type 3 shows the kzmoney amount instead of kmoney.
                holder.setText(R.id.item_subject_recommend_money,klistBean.getKzmoney()+"元/期");
                holder.setText(R.id.item_subject_recommend_time,klistBean.getKnum()+"课时");
                holder.setText(R.id.item_subject_recommend_text, klistBean.getKname());
                holder.setViewVisible(R.id.item_subject_recommend_imgtext,false);
                break;
            case 4:
                // Type 4 swaps the badge image and name for the imgtext label; cases 1 to 3 hide
                // imgtext again because the reset above restores only the image and name.
                holder.setText(R.id.item_subject_recommend_imgtext,"体验课");
                holder.setViewVisible(R.id.item_subject_recommend_imgtext,true);
                holder.setText(R.id.item_subject_recommend_money,klistBean.getKmoney()+"元/期");
                holder.setViewVisible(R.id.item_subject_recommend_text, false);
                holder.setViewVisible(R.id.item_subject_recommend_img, false);
                holder.setText(R.id.item_subject_recommend_time,klistBean.getKnum()+"课时");
                break;
        }
        // Only an open course (state 1) has the sign-up button and a row that signs up.
        holder.setOnclick(null);
        // A kstate outside 1 to 4 clears the row click but leaves button and btnimg visibility as
        // the recycled row had them.
        switch (Integer.valueOf(klistBean.getKstate())){
            case 1:
                holder.setViewVisible(R.id.item_subject_recommend_button, true);
                holder.setViewVisible(R.id.item_subject_recommend_btnimg, false);
                holder.setText(R.id.item_subject_recommend_button,"报名");
                holder.setOnclick(R.id.item_subject_recommend_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // loginstate is read at click time, not bind time, so logging in after the
                        // list is drawn takes effect without rebinding.
                        if (UserPreferences.loginstate){
                            teacherDetailsPresenter.goToSingup(Integer.valueOf(klistBean.getKid()));
                        }else {
                            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The whole row does the same as the button, so tapping anywhere on an open course
                // starts sign-up.
                holder.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserPreferences.loginstate){
                            teacherDetailsPresenter.goToSingup(Integer.valueOf(klistBean.getKid()));
                        }else {
                            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case 2:
                // States 2, 3 and 4 share one display: no button, btnimg shown, and no row click.
                holder.setViewVisible(R.id.item_subject_recommend_button, false);
                holder.setViewVisible(R.id.item_subject_recommend_btnimg, true);
                break;
            case 3:
                holder.setViewVisible(R.id.item_subject_recommend_button, false);
                holder.setViewVisible(R.id.item_subject_recommend_btnimg, true);
                break;
            case 4:
                holder.setViewVisible(R.id.item_subject_recommend_button, false);
                holder.setViewVisible(R.id.item_subject_recommend_btnimg, true);
                break;
        }
    }
}
