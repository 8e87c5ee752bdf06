/*
 * Hosts the two-step password reset in R.id.infocontent and keeps the title bar in step with it.
 * Step one starts without a back-stack entry. goRePwdSubmit, called with the phone number, swaps
 * in step two on the back stack and rewires the title's left button.
 */
package com.bribeza.dsjy.app.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;

public class RepasswordContainerActivity extends FragmentActivity implements RepasswordFragmentCommunicate
{
	private FragmentManager fragmentManager;
	
	@ViewInject(R.id.title_myinfo)
	private TitleView title_myinfo;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myinfo);
		ViewUtils.inject(this);
		
		title_myinfo.setTitle("忘记密码");
		title_myinfo.setLeftClick(new OnClickListenerForBack(this));
		fragmentManager=getSupportFragmentManager();
		// Not added to the back stack, so leaving step one closes the activity.
		startFragment(new Repassword1Activity(), false);
	}
	
	public void startFragment(Fragment fragment, boolean isRetainPrev)
	{
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.infocontent, fragment);
		if (isRetainPrev) 
		{
			fragmentTransaction.addToBackStack(null);
		}
		fragmentTransaction.commit();
	}
	
	@Override
	public void goRePwdSubmit(String tel)
	{
		title_myinfo.setTitle("修改密码");
		title_myinfo.setLeftClick(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Popping returns to step one, so the title and the default back handler are
				// restored with it.
				fragmentManager.popBackStack();
				title_myinfo.setTitle("忘记密码");
				title_myinfo.setLeftClick(new OnClickListenerForBack(RepasswordContainerActivity.this));
			}
		});
		Bundle bundle=new Bundle();
		// Step two reads the phone number from the "tel" argument.
		bundle.putString("tel", tel);
		Repassword2Activity fragment=new Repassword2Activity();
		fragment.setArguments(bundle);
		startFragment(fragment, true);
	}

}
