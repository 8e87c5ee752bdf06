package com.bribeza.dsjc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.view.dialog.LoadDialog;

/**
 * 页面基类: its own loading dialog for HttpClient while it is in front, and a place in
 * ActivityTaskManager while it is open
 */
public class BaseActivity extends Activity {
	private LoadDialog loadDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadDialog = new LoadDialog(this);
		UserPreferences.loadDialog = loadDialog;
		ActivityTaskManager.getInstance().putActivity(this);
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

	protected void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void close() {
		finish();
	}
}
