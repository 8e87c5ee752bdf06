/*
 * Second step of password reset, hosted as a fragment. It takes the phone number from its
 * arguments, checks the two new passwords, and submits through the presenter, whose answer arrives
 * in submitRes as a status code.
 */
package com.bribeza.dsjy.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjy.R;

public class Repassword2Activity extends Fragment implements Repassword2View
{
	@ViewInject(R.id.et_repsd2_psd1)
	private EditText et_repsd2_psd1;
	
	@ViewInject(R.id.et_repsd2_psd2)
	private EditText et_repsd2_psd2;
	
	@ViewInject(R.id.btn_repsd2_submit)
	private Button btn_repsd2_submit;
	
	private Repassword2Presenter repassword2Presenter;
	
	private String tel;
	
	private View view;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		// The inflated view is kept across onCreateView calls. A later call first detaches it from
		// its old parent, since a view can sit in only one parent.
		if(view==null)
		{
			view=inflater.inflate(R.layout.repassword2, container,false);
			ViewUtils.inject(this,view);
			Bundle bundle=getArguments();
			if(bundle.containsKey("tel"))
			{
				tel=bundle.getString("tel");
			}
			// The presenter gets this fragment as its Repassword2View.
			repassword2Presenter=new LoginPresenterImpl(this);
		}
		else
		{
			ViewGroup parent=(ViewGroup)view.getParent();
			parent.removeView(view);
		}
		return view;
	}
	
	@OnClick({R.id.btn_repsd2_submit})
	public void viewOnClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_repsd2_submit:
				String psd1=et_repsd2_psd1.getText().toString();
				String psd2=et_repsd2_psd2.getText().toString();
				// Both fields must be non-empty and equal before anything is sent; only psd1 is
				// submitted, together with the phone number from the arguments.
				if(psd1.length()>0&&psd2.length()>0)
				{
					if(psd1.equals(psd2))
					{
						//提交修改
						repassword2Presenter.repwdSubmit(tel,psd1);
					} else
					{
						Toast.makeText(getActivity(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					Toast.makeText(getActivity(), "请输入有效的重置密码信息", Toast.LENGTH_SHORT).show();
				}
				break;

		}
	}
	
	@Override
	public void submitRes(int status, String errormsg)
	{
		// Statuses are read only when errormsg is null or empty: 1 failed, 2 succeeded, 3 same as
		// the old password.
		if(errormsg==null||errormsg.equals("")){
			switch (status)
			{
				case 1:
					Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
					break;
				case 2:
					Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
					// On success the login screen is started and the host activity finished,
					// ending the whole reset flow.
					Intent intent=new Intent(getActivity(),LoginActivity.class);
					startActivity(intent);
					getActivity().finish();
					break;
				case 3:
					Toast.makeText(getActivity(), "修改的密码与原密码一致", Toast.LENGTH_SHORT).show();
					break;
			}
		}
	}

}
