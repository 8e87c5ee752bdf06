/*
 * Drives a title bar that is already part of an activity's layout. It injects the back image,
 * title text and right-hand text from the window's decor view, then passes each TitleCallback
 * setter straight to one of them. The left side is the back image and the right side is the text
 * button, each with its own visibility and click setters.
 */
package com.bribeza.dsjc;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjy.R;

public class TitileControl implements TitleCallback {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.activity_main_title)
    private TextView activity_main_title;
    @ViewInject(R.id.title_txt_right)
    private TextView title_txt_right;

    /**
     * Injects this control's fields from the activity's views, so that layout must contain
     * iv_back, activity_main_title and title_txt_right.
     */
    public TitileControl(Activity activity){
        // Injection runs once, here, so the activity's content view must be set before this
        // constructor; views added later are not picked up.
        ViewUtils.inject(this, activity.getWindow().getDecorView());
    }
    @Override
    public void setTitle(String title) {
        activity_main_title.setText(title);
    }

    @Override
    public void setLeftVisible(int visible) {
        iv_back.setVisibility(visible);
    }

    @Override
    public void setRightText(String righttext) {
        title_txt_right.setText(righttext);
    }

    @Override
    public void setRightVisible(int visible) {
       title_txt_right.setVisibility(visible);
    }

    @Override
    public void setLeftClick(View.OnClickListener onClickListener) {
        iv_back.setOnClickListener(onClickListener);
    }

    @Override
    public void setRightClick(View.OnClickListener onClickListener) {
        title_txt_right.setOnClickListener(onClickListener);
    }

    @Override
    public void setCity(String str, View.OnClickListener onClickListener) {

    }

    @Override
    public void setCityHide() {

    }
}
