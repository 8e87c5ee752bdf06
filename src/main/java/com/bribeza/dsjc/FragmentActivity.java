package com.bribeza.dsjc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.bbs_list.LookActivity;
import com.bribeza.dsjy.app.login.LoginActivity;
import com.bribeza.dsjy.app.message.HxMessageActivity;
import com.bribeza.dsjy.app.personal_center.PersonalCenterActivity;
import com.bribeza.dsjy.app.recommend.RecommendActivity;
import com.bribeza.dsjy.app.teacher_manger.TeacherActivity;
import com.bribeza.dsjy.app.weike.WeikeActivity;
import com.bribeza.dsjy.view.dialog.LoadDialog;

/**
 * 主页面: the MainTitle that each tab's fragment sets up, and a bottom bar whose buttons carry the
 * BASEString TAB_* value of their tab as their tag. A tab's fragment is made anew each time it is
 * chosen, and the find-teacher tab opens first.
 */
public class FragmentActivity extends android.support.v4.app.FragmentActivity implements SendDataToActivity,
		onGetUnReadMsgNum, RadioGroup.OnCheckedChangeListener {
	/** 微课, a tab of its own beside those that BASEString names */
	private static final int TAB_WEIKE = 1 << 16 | 6;
	@ViewInject(R.id.main_tabs)
	private RadioGroup tabs;
	private LoadDialog loadDialog;
	private int shownTab;
	private int unread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewUtils.inject(this);
		loadDialog = new LoadDialog(this);
		UserPreferences.loadDialog = loadDialog;
		ActivityTaskManager.getInstance().putActivity(this);
		tabs.setOnCheckedChangeListener(this);
		showIntent();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		showIntent();
	}

	@Override
	protected void onResume() {
		super.onResume();
		UserPreferences.loadDialog = loadDialog;
	}

	@Override
	protected void onDestroy() {
		loadDialog.dismiss();
		ActivityTaskManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	private void showIntent() {
		setUnReadMsgNum(getIntent().getIntExtra("unreadmsgcount", 0));
		changeFragment(BASEString.TAB_FINDTEACHER, 0, null);
	}

	/**
	 * The unread messages, shown on the message tab.
	 */
	@Override
	public void setUnReadMsgNum(int msgNum) {
		unread = msgNum;
		RadioButton message = (RadioButton) tabs.findViewWithTag(String.valueOf(BASEString.TAB_MESSAGE));
		message.setText(unread > 0 ? "消息(" + unread + ")" : "消息");
	}

	/**
	 * msgNum of the unread messages have been read.
	 */
	@Override
	public void getUnReadMsgNum(int msgNum) {
		setUnReadMsgNum(unread - msgNum);
	}

	/**
	 * Shows the tab of the given TAB_* value; pager and mappid are not needed, the fragments read
	 * the region from UserPreferences.
	 */
	@Override
	public void changeFragment(int index, int pager, String mappid) {
		tabs.check(tabs.findViewWithTag(String.valueOf(index)).getId());
	}

	/**
	 * RadioGroup.check reports the same choice more than once, so a tab already shown stays.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == shownTab) {
			return;
		}
		shownTab = checkedId;
		Fragment fragment = newTabFragment(Integer.parseInt((String) findViewById(checkedId).getTag()));
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
		}
	}

	private Fragment newTabFragment(int tab) {
		switch (tab) {
		case BASEString.TAB_FINDTEACHER:
			return new TeacherActivity();
		case BASEString.TAB_TJB:
			return new RecommendActivity();
		case BASEString.TAB_HOMESCHOOL:
			return new LookActivity();
		case TAB_WEIKE:
			return new WeikeActivity();
		case BASEString.TAB_MESSAGE:
			return new HxMessageActivity();
		case BASEString.TAB_MY:
			if (UserPreferences.loginstate) {
				return new PersonalCenterActivity();
			}
			// 我 needs a login: the login screen with its form, and no automatic login
			UserPreferences.setlogview = true;
			startActivity(new Intent(this, LoginActivity.class).putExtra("fromfrag", 1));
			return null;
		default:
			return null;
		}
	}
}
