/*
 * Loads one teacher's profile and shows up to six sections, each pairing a text block with an
 * image grid under a heading. onCreate hides the whole layout, reads tid and calls init, which
 * sends tid through the presenter. The reply arrives in setItems, where settext and setimg fill
 * each section. A section gets its title when either part had content; its layout is hidden when
 * neither did.
 */
package com.bribeza.dsjy.app.teacher_intro;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.app.edittext.ChangePic;
import com.bribeza.dsjc.app.edittext.PicAdapter3;
import com.bribeza.dsjc.app.edittext.PicBean;
import com.bribeza.dsjc.view.noscrollgridview.NoScrollGrideview;
import com.bribeza.dsjy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherIntroActivity extends BaseActivity implements TeacherIntroView,ChangePic{

	@ViewInject(R.id.title_teacher_intro)
	private TitleView title_teacher_intro;
	
	@ViewInject(R.id.teacher_intro_layout)
	private LinearLayout teacher_intro_layout;
	
	/**
	 * The title, text, layout and grid views are numbered 1 to 6 by section, but setItems does not
	 * match them to bean fields in that order; for example, section 6 holds exp and section 2
	 * holds hoa.
	 */
	@ViewInject(R.id.teacher_intro_title1)
	TextView title1;
	@ViewInject(R.id.teacher_intro_title2)
	TextView title2;
	@ViewInject(R.id.teacher_intro_title3)
	TextView title3;
	@ViewInject(R.id.teacher_intro_title4)
	TextView title4;
	@ViewInject(R.id.teacher_intro_title5)
	TextView title5;
	@ViewInject(R.id.teacher_intro_title6)
	TextView title6;
	@ViewInject(R.id.teacher_intro_introtext1)
	TextView introtext1;
	@ViewInject(R.id.teacher_intro_introtext2)
	TextView introtext2;
	@ViewInject(R.id.teacher_intro_introtext3)
	TextView introtext3;
	@ViewInject(R.id.teacher_intro_introtext4)
	TextView introtext4;
	@ViewInject(R.id.teacher_intro_introtext5)
	TextView introtext5;
	@ViewInject(R.id.teacher_intro_introtext6)
	TextView introtext6;
	@ViewInject(R.id.teacher_intro_layout1)
	LinearLayout layout1;
	@ViewInject(R.id.teacher_intro_layout2)
	LinearLayout layout2;
	@ViewInject(R.id.teacher_intro_layout3)
	LinearLayout layout3;
	@ViewInject(R.id.teacher_intro_layout4)
	LinearLayout layout4;
	@ViewInject(R.id.teacher_intro_layout5)
	LinearLayout layout5;
	@ViewInject(R.id.teacher_intro_layout6)
	LinearLayout layout6;
	@ViewInject(R.id.teacherintrogridview1)
	NoScrollGrideview img1;
	@ViewInject(R.id.teacherintrogridview2)
	NoScrollGrideview img2;
	@ViewInject(R.id.teacherintrogridview3)
	NoScrollGrideview img3;
	@ViewInject(R.id.teacherintrogridview4)
	NoScrollGrideview img4;
	@ViewInject(R.id.teacherintrogridview5)
	NoScrollGrideview img5;
	@ViewInject(R.id.teacherintrogridview6)
	NoScrollGrideview img6;
	private HashMap<String, String> requestdata;
	private List<PicBean> list1,list2,list3,list4,list5,list6;
	
	private TeacherIntroPresenter teacherIntroPresenter;
	private int tid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tid=getIntent().getIntExtra("tid", 0);
		setContentView(R.layout.activity_teacher_intro);
		ViewUtils.inject(this);
		// Stays hidden until a reply reaches setItems, so partly filled sections are not shown
		// while loading.
		teacher_intro_layout.setVisibility(View.GONE);
		title_teacher_intro.setTitle("教师介绍");
		title_teacher_intro.setLeftClick(new OnClickListenerForBack(this));
		init();
	}
	
	//获取教师详细介绍
	public void init(){
		teacherIntroPresenter=new TeacherIntroPresenterImpl(this);
		requestdata=new HashMap<String, String>();
		// tid is sent as a string form field; a missing extra sends "0".
		requestdata.put("tid", String.valueOf(tid));
		teacherIntroPresenter.getTeacherIntroData(requestdata);
	}
	
	@Override
	public void setItems(TeacherIntroBean lcb) {
		// Made visible before the null check, so the null bean from onFailure also reveals the
		// layout, together with the no-data toast.
		teacher_intro_layout.setVisibility(View.VISIBLE);
		if(lcb!=null){
			Boolean reuslt=false;
			reuslt = settext(lcb.getWep(), introtext1);
			// The non-short-circuit | makes setimg run even when the text already had content, so
			// the grid is still filled; reuslt ends true if either part had content.
			reuslt=setimg(lcb.getWepimg(), list1, img1)|reuslt;
			// For example, if wep is "5 years" and wepimg is "0", settext returns true and setimg
			// hides img1 and returns false, so the title is set and layout1 stays visible.
			if(reuslt){	
				title1.setText("工作经历");
			}
			else {
				layout1.setVisibility(View.GONE);
			}
			reuslt = settext(lcb.getExp(), introtext6);
			reuslt=setimg(lcb.getExpimg(), list6, img6)|reuslt;
			if(reuslt){	
				title6.setText("教学经历");
			}
			else {
				layout6.setVisibility(View.GONE);
			}
			reuslt = settext(lcb.getBewrite(), introtext3);
			reuslt=setimg(lcb.getBewriteimg(), list3, img3)|reuslt;
			if(reuslt){	
				title3.setText("简介");
			}
			else {
				layout3.setVisibility(View.GONE);
			}
			reuslt = settext(lcb.getRange(), introtext4);
			reuslt=setimg(lcb.getRangeimg(), list4, img4)|reuslt;
			if(reuslt){	
				title4.setText("授课范围");
			}
			else {
				layout4.setVisibility(View.GONE);
			}
			reuslt = settext(lcb.getCasee(), introtext5);
			reuslt=setimg(lcb.getCaseimg(), list5, img5)|reuslt;
			if(reuslt){	
				title5.setText("成功案例");
			}
			else {
				layout5.setVisibility(View.GONE);
			}
			reuslt = settext(lcb.getHoa(), introtext2);
			reuslt=setimg(lcb.getHoaimg(), list2, img2)|reuslt;
			if(reuslt){	
				title2.setText("成就荣誉");
			}
			else {
				layout2.setVisibility(View.GONE);
			}
		}
		else
		{
			showToast("暂无数据");
		}
	}
	//设置内容
	public Boolean settext(String t,TextView textView){
		Boolean result=false;
		if(!t.equals("0")){
			if(!t.equals(" ")){
				if(!t.isEmpty()){
					textView.setText(t);
					result=true;
				}
				else {
					textView.setVisibility(View.GONE);
				}
			}
			else {
				textView.setVisibility(View.GONE);
			}
		}
		else {
			textView.setVisibility(View.GONE);
		}
		return result;
	}
	//设置图片
	public Boolean setimg(String t,List<PicBean> li,NoScrollGrideview img){
		Boolean result=false;
		if(!t.equals("0")){
			if(!t.equals(" ")){
				if(!t.isEmpty()){
					li=new ArrayList<PicBean>();
					li=getbean(t);
					// This activity is passed as the ChangePic callback.
					PicAdapter3 adapter=new PicAdapter3(this, R.layout.item_gridview2, li, this);
					img.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					result=true;
				}
				else {
					img.setVisibility(View.GONE);
				}
			}
			else {
				img.setVisibility(View.GONE);
			}
		}
		else {
			img.setVisibility(View.GONE);
		}
		return result;
	}
	/**
	 * Splits on commas and makes one PicBean per piece, so "a.jpg,b.jpg" gives two beans.
	 * String.split drops trailing empty pieces, so "a.jpg," gives one bean, but the empty piece in
	 * "a.jpg,,b.jpg" is kept as a bean with an empty image.
	 */
	public List<PicBean> getbean(String t){
		List<PicBean> li=new ArrayList<PicBean>();
		String[] tt=t.split(",");
		for(String ttt:tt){
			PicBean bean=new PicBean();
			bean.setImg(ttt);
			li.add(bean);
		}
		return li;
	}
	@Override
	public void setDataChange(String ti) {
	}


}
