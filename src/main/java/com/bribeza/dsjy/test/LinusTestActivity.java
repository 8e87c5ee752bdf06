/*
 * Test screen that shows PersonalCenterActivity, used here as a Fragment, inside the infocontent
 * container of the myinfo layout.
 */
package com.bribeza.dsjy.test;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.personal_center.PersonalCenterActivity;

public class LinusTestActivity extends FragmentActivity implements
		LinusTestInterface {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myinfo);
		startFragment(new PersonalCenterActivity(), false);

	}

	public void startFragment(Fragment fragment, boolean isRetainPrev) {
		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.infocontent, fragment);
		// With isRetainPrev set, the replaced fragment goes on the back stack, so Back returns to
		// it; otherwise it is discarded.
		if (isRetainPrev) {
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}

	@Override
	public void openMyCoupon() {
		
	}
}
