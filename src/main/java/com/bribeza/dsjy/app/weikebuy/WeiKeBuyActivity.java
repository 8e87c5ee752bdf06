/*
 * Runs the payment screen for one paid item whose kid, price and name arrive as intent extras. The
 * chosen payment method is kept as the code string mcla. pay() checks that choice: balance
 * payments and zero-price purchases go straight to senddata(), while the btn_weixin and
 * btn_zhifubao options first charge through WalletChargePresenter and call senddata() only when
 * chargeResult reports 2. senddata() hands the purchase to WeiKePresentImpl, which sends the
 * server's code back to getbuyresult().
 */
package com.bribeza.dsjy.app.weikebuy;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.pcenter_wallet_charge.WalletChargePresenter;
import com.bribeza.dsjy.app.pcenter_wallet_charge.WalletChargePresenterImpl;
import com.bribeza.dsjy.app.pcenter_wallet_charge.WalletChargeView;

public class WeiKeBuyActivity extends BaseActivity implements WeikeBuyView,
		RadioGroup.OnCheckedChangeListener, WalletChargeView {

	@ViewInject(R.id.title_weikebuy)
	TitleView titleView_weikebuy;
	@ViewInject(R.id.tv_money)
	TextView tv_money;
	@ViewInject(R.id.tv_name)
	TextView tv_name;
	@ViewInject(R.id.radioGroup1)
	RadioGroup radioGroup;
	@ViewInject(R.id.radioBtn1)
	RadioButton btn_zhifubao;
	@ViewInject(R.id.radioBtn2)
	RadioButton btn_weixin;
	@ViewInject(R.id.radioBtn3)
	RadioButton btn_yue;

	/**
	 * Payment code sent to the server: "-1" means none chosen, "1" balance, "2" btn_weixin, "3"
	 * btn_zhifubao.
	 */
	private String mcla="-1";
	private String kid;
	private String money;
	private String name;
	WeiKePresent weiKePresent;
	private WalletChargePresenter walletChargePresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weike_buy);
		ViewUtils.inject(this);

		// Both kid and money are required; if either is missing, the screen calls close() and sets
		// up nothing else. name may be null.
		if (getIntent().getStringExtra("kid") != null
				&& getIntent().getStringExtra("money") != null) {
			kid = getIntent().getStringExtra("kid");
			money = getIntent().getStringExtra("money");
			name = getIntent().getStringExtra("name");
			tv_money.setText(money + "元");
			tv_name.setText(name);
			// The button is checked before the listener is attached, so onCheckedChanged does not
			// fire here and mcla has to be set by hand.
			btn_yue.setChecked(true);
			mcla = "1";
			radioGroup.setOnCheckedChangeListener(this);
			inittitle();
		} else {
			close();
		}
	}

	private void inittitle() {
		titleView_weikebuy.setTitle("支付");
		titleView_weikebuy.setLeftClick(new OnClickListenerForBack(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		inittitle();
	}

	public void senddata() {

		weiKePresent = new WeiKePresentImpl(this);
		weiKePresent.sendbuydata(UserPreferences.uid, kid, money, mcla);

	}

	@Override
	public void getbuyresult(String num) {

		// num must be numeric text or Integer.valueOf throws; codes other than 1 and 2 do nothing.
		switch (Integer.valueOf(num)) {
		case 1:
			showToast("支付失败");
			break;
		case 2:
			showToast("支付成功");
			//支付成功后，余额同时减少
			if (mcla.equals("1")) {
				// Parses both values as floats and stores the result back as text, e.g. ymoney
				// "50.0" minus money "12.5" gives "37.5".
				UserPreferences.ymoney = String
						.valueOf(Float.valueOf(UserPreferences.ymoney)
								- Float.valueOf(money));
			}
			close();
			break;
		}
	}

	/** 付款 */
	private void pay() {
		switch (Integer.valueOf(mcla)) {
		case -1:
			showToast("请选择支付方式");
			break;
		// 余额
		case 1:
			// 判断余额是否够用
			if (Float.valueOf(UserPreferences.ymoney) < Float
					.valueOf(money)) {
				showToast("余额不足，请充值后重试");
			} else {
				// A balance equal to the price is enough. Both texts must parse as floats.
				senddata();
			}
			break;
		// 支付宝、微信支付
		case 3:
		case 2:
			// Only the exact text "0" skips the external charge; "0.00" still goes through
			// zfbwxpay().
			if (money.equals("0")) {
				senddata();
			} else {
				zfbwxpay();
			}
			
			break;
		}
	}

	/**
	 * These btn_ views are separate from the radio buttons but set the same mcla codes, so both
	 * ways of choosing agree.
	 */
	@OnClick({ R.id.course_pay, R.id.btn_zhifubao, R.id.btn_weixin, R.id.btn_yue })
	public void onclick(View view) {
		switch (view.getId()) {
		case R.id.course_pay:
			pay();
			break;
		case R.id.btn_zhifubao:
			btn_zhifubao.setChecked(true);
			mcla = "3";
			break;
		case R.id.btn_weixin:
			btn_weixin.setChecked(true);
			mcla = "2";
			break;
		case R.id.btn_yue:
			btn_yue.setChecked(true);
			mcla = "1";
			break;
		}
	}

	/** 支付宝微信 */
	public void zfbwxpay() {
		walletChargePresenter = new WalletChargePresenterImpl(this, this);
		UserPreferences.paycode = "2";
		int payway = 0;
		// The charge service numbers methods its own way: mcla "2" becomes payway 2, "3" becomes
		// 1, and any other code leaves 0.
		switch (Integer.valueOf(mcla)) {
		case 2:
			payway = 2;
			break;
		case 3:
			payway = 1;
			break;
		}
		walletChargePresenter
				.charge(String.valueOf(money), String.valueOf(payway), this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		// 支付宝
		case R.id.radioBtn1:
			mcla = "3";
			break;
		// 微信
		case R.id.radioBtn2:
			mcla = "2";
			break;
		// 余额
		case R.id.radioBtn3:
			mcla = "1";

			break;
		}

	}

	@Override
	public void chargeResult(int cResult, String msg) {
		// Result 2 means the charge went through, so only then is the purchase itself posted;
		// result 0 shows the service's own message.
		switch (cResult) {
		case 0:
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			senddata();
			break;
		case 3:
			Toast.makeText(this, "重复提交订单,请1分钟后尝试", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}
