/*
 * Settings screen that opens password change, feedback and two web pages, logs the user out, and
 * checks for app updates. Tapping the version row asks UpDataInteractorImpl for the server
 * version. Its callback getUpdata compares that version with the local version name and, when they
 * differ, offers a dialog. Accepting it downloads the APK on a worker thread, compares the file's
 * package name and signing certificates with the running app's, and hands it to the system
 * installer. downloadurl is set by getUpdata before the dialog opens and is read later by the
 * download thread.
 */
package com.bribeza.dsjy.app.pcenter_setings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.ActivityTaskManager;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.CommomUtils;
import com.bribeza.dsjc.utils.DownLoadManager;
import com.bribeza.dsjc.utils.SPUtils;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.login.LoginActivity;

import java.io.File;
import java.util.Arrays;

public class SetingsActivity extends BaseActivity implements SettingView{

	@ViewInject(R.id.title_setings)
	private TitleView title_setings;

	@ViewInject(R.id.repwd_setings)
	private RelativeLayout repwd_setings;

	@ViewInject(R.id.service_contract_setings)
	private RelativeLayout service_contract_setings;

	@ViewInject(R.id.about_us_setings)
	private RelativeLayout about_us_setings;

	@ViewInject(R.id.feedback_setings)
	private RelativeLayout feedback_setings;

	@ViewInject(R.id.check_setting)
	private RelativeLayout check_setting;
	@ViewInject(R.id.check_tv_settting)
	private TextView check_tv_settting;
	@ViewInject(R.id.logout_setings)
	private Button logout_setings;
	/**
	 * Message codes for the handler; within this class only DOWN_ERROR is ever sent.
	 */
	private final int UPDATA_NONEED = 0;
	private final int UPDATA_CLIENT = 1;
	private final int GET_UNDATAINFO_ERROR = 2;
	private final int SDCARD_NOMOUNTED = 3;
	private final int DOWN_ERROR = 4;
	/**
	 * "-1" is also the failure marker checked in getUpdata, and it stays the value if onCreate
	 * cannot read the real version name.
	 */
	private String localversion="-1";
    private String downloadurl="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setings);
		ViewUtils.inject(this);
        // If the version name cannot be read, the update row never gets a click listener, so
        // update checks are unavailable on this screen.
        try {
			localversion=CommomUtils.getVersionName(this);
			check_tv_settting.setText("版本号 " + localversion);
			check_setting.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					getUpData();
				}
			});
		} catch (Exception e) {
			check_tv_settting.setText("当前版本获取失败");
			showToast("获取当前版本号失败");
			e.printStackTrace();
		}
		title_setings.setTitle("设置");
		title_setings.setLeftClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
	}

	private void getUpData() {
		// A new interactor is made per tap, with this activity as the SettingView that receives
		// getUpdata.
		UpDataInter upDataInter=new UpDataInteractorImpl(this);
		upDataInter.getUpData();
	}
	@Override
	public void close() {
	    finish();
	
	}
	/**
	 * These clicks are bound by ViewUtils.inject, while the update row is wired by hand in
	 * onCreate.
	 */
	@OnClick({ R.id.repwd_setings, R.id.service_contract_setings,
			R.id.about_us_setings, R.id.feedback_setings, R.id.logout_setings })
	public void viewOnClick(View view) {
		switch (view.getId()) {
		case R.id.repwd_setings:
			startActivity(new Intent(this, RePwdActivity.class));
			break;
		case R.id.service_contract_setings:
			Intent intent1 = new Intent(this, WebViewActivity.class);
			intent1.putExtra("startType", BASEString.Start_Service_Contract);
			startActivity(intent1);
			break;
		case R.id.about_us_setings:
			Intent intent2 = new Intent(this, WebViewActivity.class);
			intent2.putExtra("startType", BASEString.Start_About_Us);
			startActivity(intent2);
			break;
		case R.id.feedback_setings:
			startActivity(new Intent(this, FeedBackActivity.class));
			break;
		case R.id.logout_setings:
			// Logout clears the in-memory user data and the saved account and password, opens the
			// login screen, closes the other tracked activities, and then finishes this one.
			UserPreferences.initData();
			SPUtils.remove(getApplicationContext(), "account");
			SPUtils.remove(getApplicationContext(), "pwd");
			startActivity(new Intent(this,LoginActivity.class));
			ActivityTaskManager.getInstance().closeAllActivityExceptOne("LoginActivity");
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	public void getUpdata(String version,String downloadurl) {
		// Only equality is tested, so any server string that differs from the local name counts as
		// an update; for example, server "1.2" against local "1.3" still shows the dialog.
		if(version.equals("-1")){
		showToast("服务器版本异常,请重试");
		}else {	
			if(version.equals(localversion)){
				showToast("无版本可更新");
			}else{
				// Stored before the dialog opens so the download thread reads this URL.
				this.downloadurl=downloadurl;
				showUpdataDialog();
			}						
		} 
	}
		
	//弹出升级提示框
	protected void showUpdataDialog() {
		AlertDialog.Builder builer = new AlertDialog.Builder(this) ;
		builer.setTitle("版本升级") ;
		
		builer.setPositiveButton("确定",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.i("FFF", "下载apk,更新");
				downLoadApk();
			}
		});
		builer.setNegativeButton("取消",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {				
			}
		});
		AlertDialog dialog = builer.create();
		dialog.show();
		
	}
	///下载apk
	protected void downLoadApk(){
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("正在下载更新");
		pd.show();
		
		new Thread(){
			@Override
			public void run() {
				try {
					File file= DownLoadManager.getFileFromServer(downloadurl, pd);
					// The file is installed only when it matches this app's package and
					// certificates. Otherwise the dialog is dismissed and DOWN_ERROR goes to the
					// handler, so the toast runs on the main thread.
					if (!hasMatchingSignature(file)) {
						pd.dismiss();
						handler.sendEmptyMessage(DOWN_ERROR);
						return;
					}
					sleep(3000);
					installApk(file);				
					pd.dismiss();//结束dialog
				} catch (Exception e) {
					Message msg=new Message();
					msg.what=DOWN_ERROR;
					handler.sendMessage(msg);
					e.printStackTrace();
				}
				
			}
		}.start();
	}	
	//校验apk与当前应用的包名和签名一致
	private boolean hasMatchingSignature(File file) {
		// A null result from the download counts as no match.
		if (file == null) {
			return false;
		}
		PackageManager pm = getPackageManager();
		// Reads signing info from the archive without installing it; a missing archive, no
		// signatures or a different package name all fail the check.
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the Signature arrays element by element, so the certificates
			// must match in both count and order.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	//安装apk  
	protected void installApk(File file) {
		Intent intent=new Intent();
		//执行动作
		intent.setAction(Intent.ACTION_VIEW);
		//执行的数据类型			
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		startActivity(intent);
	}
	//界面刷新消息 
	Handler handler=new Handler(){
		//消息处理区
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The handler is created with the activity, so it uses the main looper; this lets the
			// worker thread report errors without touching the UI itself.
			switch (msg.what) {
			case GET_UNDATAINFO_ERROR://服务器信息异常
				Toast.makeText(getApplicationContext(), 
						"获取服务器更新信息失败", Toast.LENGTH_LONG).show();
				
				break;
			case DOWN_ERROR://下载失败
				Toast.makeText(getApplicationContext(), 
						"下载新版本失败", Toast.LENGTH_LONG).show();
			
				break;
			case UPDATA_NONEED://不需要更新
				Toast.makeText(getApplicationContext(), 
						"不需要更新", Toast.LENGTH_SHORT).show();
			case UPDATA_CLIENT://提示用户更新
				showUpdataDialog();//弹出更新对话框
				break;

			default:
				break;
			}
			
		}
	};
	
}
