/*
 * Splash screen that fades in a bundled image, starts JPush and picks a route from saved
 * credentials. It hands the choice to BootstrapInteractor, which after a wait calls back gotoHome
 * or gotoLogin; both open LoginActivity and finish the splash, but gotoHome also passes the saved
 * account and password. onDestroy cancels the pending wait so no screen opens after the splash is
 * gone.
 */
package com.bribeza.dsjy.app.bootsrap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.dsjc.utils.SPUtils;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.login.LoginActivity;

public class BootstrapActivity extends Activity implements BootstrapView {
	@ViewInject(R.id.bootstrap_bg)
	private RelativeLayout relativeLayout;
	private String account,pwd;
	private BootstrapInteractor bootstrapInteractor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bootstarp);
		ViewUtils.inject(this);
		UserPreferences.checkupdata = false;
		initView();
		// Runs after initView, so the splash wait has already started when the registration ID is
		// stored.
		JPushInit();
		
	}
	

	@Override
	protected void onResume() {
		super.onResume();    //极光推送
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();    //极光推送
		JPushInterface.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Cancel runs before super so the interrupted wait skips navigation.
		bootstrapInteractor.cancel();
		super.onDestroy();
	}
	
	 /**
	 * 初始化极光推送
	 */
	public void JPushInit(){
		 JPushInterface.setDebugMode(true); 	//设置调试模式
         JPushInterface.init(this);     // 初始化 JPush
         UserPreferences.jpushid = JPushInterface.getRegistrationID(this);
	}
	public void initView() {
		// Must be created here, since onDestroy calls cancel() on it without a null check.
		bootstrapInteractor = new BootstrapInteractorImpl(this);
		BitmapUtils bitmapUtils = new BitmapUtils(this);
		bitmapUtils.display(relativeLayout, "assets/bootstarp.jpg");
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		// 5000 ms matches the interactor's 5-second wait, so the fade ends as navigation starts.
		fadeIn.setDuration(5000);
		relativeLayout.setAnimation(fadeIn);
		
		account = SPUtils.get(getApplicationContext(), "account", "-1");
		pwd = SPUtils.get(getApplicationContext(), "pwd", "-1");
		// "-1" is the default for a missing key; if either is missing, type 2 opens the login
		// page, otherwise type 1 logs in with the saved values.
		if(account.equals("-1") || pwd.equals("-1")){
			bootstrapInteractor.onLoading(2);
		}else{
			bootstrapInteractor.onLoading(1);
		}
	}

	@Override
	public void gotoLogin() {
		startActivity(new Intent(this,LoginActivity.class));
		finish();
	}

	@Override
	public void gotoHome() {
		// The "key" bundle is what tells LoginActivity to log in with these saved values rather
		// than show an empty form.
		Bundle bundle = new Bundle();
		bundle.putString("account", account);
		bundle.putString("pwd", pwd);
		Intent intent = new Intent(this,LoginActivity.class);
		intent.putExtra("key", bundle);
		startActivity(intent);
		finish();
	}  
}
