/*
 * Collects the old password and the new one twice, checks locally that all three are non-empty and
 * that the two new entries match, then asks a presenter to make the change. The presenter reports
 * back through repwdResult, which shows either the given message or a toast chosen by code, and
 * finishes the activity on success.
 */
package com.bribeza.dsjy.app.pcenter_setings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjy.R;

/**
 * 
 * <p>
 * Title: RePwdActivity
 * </p>
 * <p>
 * Description:修改密码页面
 * </p>
 */
public class RePwdActivity extends BaseActivity implements RePwdView {

	private RePwdPresenter presenter;

	@ViewInject(R.id.title_repwd_setings)
	private TitleView title_repwd_setings;

	@ViewInject(R.id.et_oldpsd_setings)
	private EditText et_oldpsd_setings;

	@ViewInject(R.id.et_psd1_setings)
	private EditText et_psd1_setings;

	@ViewInject(R.id.et_psd2_setings)
	private EditText et_psd2_setings;

	@ViewInject(R.id.btn_repsd_setings)
	private Button btn_repsd_setings;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_repassword);
		ViewUtils.inject(this);

		title_repwd_setings.setTitle("修改密码");
		title_repwd_setings.setLeftClick(new OnClickListenerForBack(this));

		// Created after injection; the presenter builds its own interactor with itself as
		// listener, so results arrive in repwdResult.
		presenter = new RePwdPresenterImpl(this);
	}

	@OnClick({ R.id.btn_repsd_setings })
	public void viewOnClick(View view) {
		switch (view.getId()) {
		case R.id.btn_repsd_setings:
			String pwdOld = et_oldpsd_setings.getText().toString();
			String pwdNew = et_psd1_setings.getText().toString();
			String pwdNew2 = et_psd2_setings.getText().toString();
			// Any non-empty text passes, whitespace included; when a check fails a toast is shown
			// and no request is sent.
			if (pwdOld.length() > 0 && pwdNew.length() > 0
					&& pwdNew2.length() > 0) {
				if (pwdNew.equals(pwdNew2)) {
					presenter.repwd(pwdOld, pwdNew);
				} else {
					Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(this, "请输入有效的修改密码信息", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * 功能：修改结果返回
	 * 
	 * @param num
	 *            有效的数值包括 1：修改失败 2：修改成功 3：原密码错误
	 * @param msg
	 *            错误信息提示
	 */
	@Override
	public void repwdResult(int num, String msg) {
		// A non-empty message takes precedence over num. The presenter's failure path passes num 0
		// together with a message, so only the success path reaches the switch; for example, num 3
		// shows the wrong-old-password toast.
		if (msg != null && msg.length() > 0) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		} else {
			switch (num) {
			case 1:
				Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
				finish();
				break;
			case 3:
				Toast.makeText(this, "原密码不正确", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}

	}
}
