/*
 * A custom title bar that inflates its own layout and switches between screen modes. Each mode
 * method sets the visibility of all eight parts: the radio tabs, title, search image, city block,
 * edit text, friends text, back image and setting image. It also attaches the caller's listener to
 * the parts that mode uses. Modes never remove listeners or reset the search background or city
 * text, so those carry over from earlier calls. Only the two-argument constructor inflates and
 * injects, so with the one-argument constructor every field stays null.
 */
package com.bribeza.dsjc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjy.R;

public class MainTitle extends RelativeLayout implements MainTitleCallBack{
	@ViewInject(R.id.maintitile_back)
	ImageView back;
	@ViewInject(R.id.maintitle_title)
	TextView title;
	@ViewInject(R.id.maintitle_search)
	private ImageView btnsearch;
	@ViewInject(R.id.maintitle_city)
	private TextView city;
	@ViewInject(R.id.btn_zms)
	private RadioButton btnzms;
	@ViewInject(R.id.btn_tjb)
	private RadioButton btntjb;
	@ViewInject(R.id.maintitle_choosecity)
	private ImageView choosecity;
	@ViewInject(R.id.maintitle_choosecity_linear)
	private LinearLayout maintitle_choosecity_linear;
	@ViewInject(R.id.maintitle_edit)
	private TextView edits;
	@ViewInject(R.id.maintitle_friends)
	private TextView friends;
	@ViewInject(R.id.maintitle_pcsetting)
	private ImageView setting;

	private View view;
	public MainTitle(Context context) {
		super(context);
	}

	public MainTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		// inflate returns this bar because attachToRoot is true, so the injection below searches
		// the new children and must come after inflation.
		view=LayoutInflater.from(context).inflate(R.layout.maintitle, this, true);
		ViewUtils.inject(view);
	}


	/**
	 * 设置当前城市名称
	 * @param cityname
	 */

	@Override
	public void setCity(String cityname){
		city.setText(cityname);
	}

	@Override
	public void setOnClickSearch(OnClickListener onClickListener){
		btnsearch.setOnClickListener(onClickListener);
	}

	@Override
	public void setOnClickChooseCity(OnClickListener onClickListener){
	// The listener goes on the whole city block, not on the choosecity image inside it.
	maintitle_choosecity_linear.setOnClickListener(onClickListener);
	}

	@Override
	public void setOnClickZms(OnClickListener onClickListener){
		btnzms.setOnClickListener(onClickListener);
	}

	@Override
	public void setOnClickTjb(OnClickListener onClickListener){
		btntjb.setOnClickListener(onClickListener);
	}

	@Override
	public void setTitle(String title1){
		title.setText(title1);
	}

	@Override
	public void setTitleVisable(int visable){
		// Toggles both radio tabs together, while the title text is handled by
		// setMainTitleVisable.
		btntjb.setVisibility(visable);
		btnzms.setVisibility(visable);
	}

	/**
	 * Not in the interface, and sets both tabs explicitly so that zms ends up the only checked
	 * one.
	 */
	public void setZmsClick(){
		btnzms.setChecked(true);
		btntjb.setChecked(false);
	}

	@Override
	public  void setRightBtnvisable(int visable){
		btnsearch.setVisibility(visable);
	}

	@Override
	public void setRightBtnDrawable(int drawable){
		// Changes the search image's background, which stays when later modes show that image
		// again.
		btnsearch.setBackground(getResources().getDrawable(drawable));
	}

	@Override
	public void setCityHide(){
		maintitle_choosecity_linear.setVisibility(View.GONE);
	}

	@Override
	public void setMainTitleVisable(int vsisable){
		title.setVisibility(vsisable);
	}

	@Override
	public void setCityShow(){
		maintitle_choosecity_linear.setVisibility(View.VISIBLE);
	}
	@Override
    public  void findTeacher(OnClickListener listener){
		setTitleVisable(View.VISIBLE);
		setMainTitleVisable(View.GONE);
		setRightBtnvisable(View.VISIBLE);
		setCityShow();
		hideEdit();
		hideFriends();
		hideBack();
		hideSetting();
		setOnClickSearch(listener);
		setOnClickChooseCity(listener);
		setOnClickTjb(listener);
		setOnClickZms(listener);
	}
	@Override
	public void myCenter(OnClickListener listener){
		setTitle("我");
		setTitleVisable(View.GONE);
		setMainTitleVisable(View.VISIBLE);
		setRightBtnvisable(View.GONE);
		setCityHide();
		showSetting();
		hideFriends();
		hideBack();
		hideEdit();
		setOnClickSetting(listener);
	}

	@Override
	public void discuss(OnClickListener listener){
		setTitle("论坛");
		setTitleVisable(View.GONE);
		setMainTitleVisable(View.VISIBLE);
		setRightBtnvisable(View.GONE);
		setCityShow();
		showEdit();
		hideBack();
		setOnClickEdits(listener);
		hideFriends();
		setOnClickChooseCity(listener);
		hideSetting();
	}
	@Override
	public void message(OnClickListener listener){
		setTitle("消息");
		setTitleVisable(View.GONE);
		setMainTitleVisable(View.VISIBLE);
		setRightBtnvisable(View.GONE);
		hideEdit();
		hideBack();
		showFriends();
		setOnClickFriends(listener);
		setCityHide();
		hideSetting();
	}
	@Override
	public void hideFriends(){
		friends.setVisibility(View.GONE);
	}
	@Override
	public void showFriends(){
		friends.setVisibility(View.VISIBLE);
	}
	@Override
	public void hideEdit(){
		edits.setVisibility(View.GONE);
	}
	@Override
	public void showEdit(){
		edits.setVisibility(View.VISIBLE);
	}
	@Override
	public void setOnClickFriends(OnClickListener onClickListener){
		friends.setOnClickListener(onClickListener);
	}
	@Override
	public void setOnClickEdits(OnClickListener onClickListener){
		edits.setOnClickListener(onClickListener);
	}
	@Override
	public void hideSetting(){
		setting.setVisibility(View.GONE);
	}
	@Override
	public void showSetting(){
		setting.setVisibility(View.VISIBLE);
	}
	@Override
	public void setOnClickSetting(OnClickListener onClickListener){
		setting.setOnClickListener(onClickListener);
	}

	@Override
	public void teacherdetails() {
		setTitle("教师详情");
		setTitleVisable(View.GONE);
		setMainTitleVisable(View.VISIBLE);
		setRightBtnvisable(View.VISIBLE);
		showBack();
		setRightBtnDrawable(R.drawable.tuijian_img);
		setCityHide();
		hideSetting();
		hideFriends();
		hideEdit();

	}
	@Override
	public void setBackClick(OnClickListener onClickListener){
		// No mode method wires the back image, so this is its only click hook.
		back.setOnClickListener(onClickListener);
	}
	@Override
	public void showBack(){
		back.setVisibility(View.VISIBLE);
	}
	@Override
	public void hideBack(){
		back.setVisibility(View.GONE);
	}
}
