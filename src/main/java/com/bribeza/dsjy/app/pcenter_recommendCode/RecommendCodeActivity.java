/*
 * Shows the user's referral code and how many people it has brought in. Both values are read once
 * from UserPreferences when the screen is created and are not refreshed while it stays open.
 */
package com.bribeza.dsjy.app.pcenter_recommendCode;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;

/**
 * 我的推荐码: my own referral code, and how many it has brought
 */
public class RecommendCodeActivity extends BaseActivity {
	@ViewInject(R.id.title_recomd_code)
	private TitleView titleView;
	@ViewInject(R.id.rec_code)
	private TextView code;
	@ViewInject(R.id.rec_code_num)
	private TextView num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_code);
		ViewUtils.inject(this);
		titleView.setTitle("我的推荐码");
		titleView.setLeftClick(new OnClickListenerForBack(this));
		code.setText(UserPreferences.btjm);
		// With unum 3 the line reads 推荐人数：3人.
		num.setText("推荐人数：" + UserPreferences.unum + "人");
	}
}
