/*
 * Shows a parent's profile fields loaded through a presenter. The view is inflated, injected and
 * loaded once, and later onCreateView calls return the cached view, so the request runs only on
 * first creation. Results arrive through setParData, which fills the text fields from fixed list
 * positions.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_parents;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjy.R;

import java.util.List;

public class PcMyinfoParActivity extends Fragment implements PcMyinfoParView{
	
	private static final String Tag = "PcMyinfoParActivity";
	
	@ViewInject(R.id.pc_m_p_name)
	private TextView pc_m_p_name;
	@ViewInject(R.id.pc_m_p_tel)
	private TextView pc_m_p_tel;
	@ViewInject(R.id.pc_m_p_qq)
	private TextView pc_m_p_qq;
	@ViewInject(R.id.pc_m_p_email)
	private TextView pc_m_p_email;
	@ViewInject(R.id.pc_m_p_wx)
	private TextView pc_m_p_wx;
	@ViewInject(R.id.pc_m_p_zhi)
	private TextView pc_m_p_zhi;
	@ViewInject(R.id.pc_m_p_qiw)
	private TextView pc_m_p_qiw;
	@ViewInject(R.id.pc_m_p_bewrite)
	private TextView pc_m_p_bewrite;
	@ViewInject(R.id.pc_m_p_kaizhi)
	private TextView pc_m_p_kaizhi;
	/**
	 * Cached root view, kept across onCreateView calls so the fields and loaded data survive.
	 */
	private View view;
	
	private PcMyinfoParPresenter pcMyinfoParPresenter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(view == null){
			view = inflater.inflate(R.layout.myinfo_parents, container, false);
			ViewUtils.inject(this,view);
			pcMyinfoParPresenter = new PcMyinfoParPresenterImpl(this);
			pcMyinfoParPresenter.getParData();
		}else{
			// reuse the cached view: detach it from its previous parent first
			((ViewGroup)view.getParent()).removeView(view);
		}
		
		return view;
	}
	
	@Override
	public void setParData(List<String> beanList) {
		// The list needs at least ten entries. Positions 1 to 9 fill the nine fields in order and
		// position 0 is not shown. A shorter list throws IndexOutOfBoundsException.
		pc_m_p_name.setText(beanList.get(1));
		pc_m_p_tel.setText(beanList.get(2));
		pc_m_p_qq.setText(beanList.get(3));
		pc_m_p_email.setText(beanList.get(4));
		pc_m_p_wx.setText(beanList.get(5));
		pc_m_p_zhi.setText(beanList.get(6));
		pc_m_p_qiw.setText(beanList.get(7));
		pc_m_p_bewrite.setText(beanList.get(8));
		pc_m_p_kaizhi.setText(beanList.get(9));
		
	}
	

}
