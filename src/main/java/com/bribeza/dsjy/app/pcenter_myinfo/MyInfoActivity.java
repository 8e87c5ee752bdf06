/*
 * Hosts the student info fragment in its container, forwarding any bundle from the launch intent
 * as that fragment's arguments. Before the first fragment starts, it also stores a new loading
 * dialog in a shared static field.
 */
package com.bribeza.dsjy.app.pcenter_myinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.pcenter_myinfo_student.PcMyinfoStuActivity;
import com.bribeza.dsjy.view.dialog.LoadDialog;

public class MyInfoActivity extends FragmentActivity{
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.activity_main_title)
	private TextView activity_main_title;
	@ViewInject(R.id.title_activity_myinfo)
	private TitleView title_activity_myinfo;
	public TitleView getTitle_activity_myinfo() {
		return title_activity_myinfo;
	}
	/**
	 * Stays null when the intent carries no bundle extra, in which case fragments get no
	 * arguments.
	 */
	Bundle bundle = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myinfo);
		if (getIntent().getBundleExtra("bundle")!=null) {
			bundle = getIntent().getBundleExtra("bundle");
		}
		
		ViewUtils.inject(this);
		UserPreferences.loadDialog = new LoadDialog(this);
		startFragment(new PcMyinfoStuActivity());
		
	}
	public void startFragment(Fragment fragment){
		// Arguments must be set before the transaction commits, since a fragment's arguments can't
		// change once it is added.
		if(bundle!=null){
			fragment.setArguments(bundle);
		}
		FragmentTransaction fragmentran = getSupportFragmentManager().beginTransaction();
		fragmentran.replace(R.id.myinfo_fl, fragment);
		fragmentran.commit();
	}

}
