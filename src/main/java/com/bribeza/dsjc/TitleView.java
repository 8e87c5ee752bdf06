/*
 * Self-contained title bar that inflates its own title layout into itself. It forwards each
 * TitleCallback setter to the injected back image, title text or right-hand text, as TitileControl
 * does for an activity's own views. Only the two-argument constructor inflates and injects, so a
 * TitleView created in code with just a context has null fields and cannot take these calls.
 */
package com.bribeza.dsjc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjy.R;

public class TitleView extends LinearLayout implements TitleCallback{
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.activity_main_title)
    private TextView activity_main_title;
    @ViewInject(R.id.title_txt_right)
    private TextView title_txt_right;
    @ViewInject(R.id.btn_tjb)
    private TextView btntjb;
    private View view;
    public TitleView(Context context) {
        super(context);
    }
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this view, so view is the bar itself and
        // injection searches its new children.
        view= LayoutInflater.from(context).inflate(R.layout.title, this, true);
        ViewUtils.inject(view);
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
