/*
 * Hosts the course screens as fragments inside one container and carries out the navigation
 * requests that the fragments send through CurriculumFragmentCommunicate. It starts on the course
 * list and swaps in the details or evaluation fragment on request. It remembers the course id of
 * the last opened details, so the class-times screen can be launched for that course. The shared
 * title view is exposed so each fragment can set its own title and buttons.
 */
package com.bribeza.dsjy.app.pcenter_curriculum_index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.pcenter_curriculum_details.CurriculumDetailsActivity;
import com.bribeza.dsjy.app.pcenter_curriculum_evaluation.CurriculumEvaluationActivity;
import com.bribeza.dsjy.app.pcenter_curriculum_times.CurrTimesActivity;
import com.bribeza.dsjy.view.dialog.LoadDialog;

public class CurriculumContainerActivity extends FragmentActivity implements
		CurriculumFragmentCommunicate {

	@ViewInject(R.id.title_myinfo)
	private TitleView title_myinfo;
	private FragmentManager fragmentManager;
	private String kcid;

	public TitleView getTitle_myinfo() {
		return title_myinfo;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myinfo);
		// Injection must follow setContentView, because title_myinfo is looked up in the layout
		// just set.
		ViewUtils.inject(this);
		UserPreferences.loadDialog = new LoadDialog(this);

		fragmentManager = getSupportFragmentManager();
		// The list is the root screen, so it is not put on the back stack.
		startFragment(new CurriculumIndexActivity(), false);
	}

	/**
	 * 启动新的Fragment
	 * 
	 * @param nextFragment
	 * @param isToRetain
	 */
	public void startFragment(Fragment nextFragment, boolean isToRetain) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.infocontent, nextFragment);
		// Retained transactions let Back return to the fragment they replaced.
		if (isToRetain) {
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}

	// ======================实现课程fragment之间的通信=======================
	/**
	 * 上课时间 of the course whose details are open
	 */
	@Override
	public void openDatepicker() {
		// kcid is null until openCurriculumDetails has run.
		startActivity(new Intent(this, CurrTimesActivity.class).putExtra("kid", kcid));
	}

	@Override
	public void openEvaluation() {
		startFragment(new CurriculumEvaluationActivity(), true);
	}

	@Override
	public void openCurriculumDetails(String kcid) {
		this.kcid = kcid;
		Bundle arguments = new Bundle(); // 给新的fragment的传值
		arguments.putString(BASEString.Curri_Detail_Data_Key, kcid);
		CurriculumDetailsActivity nextFragment = new CurriculumDetailsActivity();
		nextFragment.setArguments(arguments);
		startFragment(nextFragment, true);
	}

}
