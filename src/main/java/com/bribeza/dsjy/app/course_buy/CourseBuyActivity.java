/*
 * Confirms a course purchase. It shows the totals passed in the "key" bundle, lets the user pick a
 * payment type and apply entries chosen in ChooseYhqActivity, then submits the order. Types 1 and
 * 2 first charge the amount left after deduction through WalletChargePresenter, and they submit
 * the order in pay() only when chargeResult reports 2; type 3 and any fully deducted total go
 * straight to pay(). A successful order opens SignUpActivity, whose res_signupactivity result is
 * passed up as res_buycourse before this screen finishes. Both child screens use request code 123,
 * so results are told apart by result code.
 */
package com.bribeza.dsjy.app.course_buy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.chooseyhq.ChooseYhqActivity;
import com.bribeza.dsjy.app.course_singup.CourseSingupBean;
import com.bribeza.dsjy.app.course_singup.CourseSingupBeanAdapter;
import com.bribeza.dsjy.app.course_singup.CourseSingupPresenter;
import com.bribeza.dsjy.app.course_singup.CourseSingupPresenterImpl;
import com.bribeza.dsjy.app.course_singup.CourseSingupView;
import com.bribeza.dsjy.app.course_singup.SingupBean;
import com.bribeza.dsjy.app.pcenter_wallet_charge.WalletChargePresenter;
import com.bribeza.dsjy.app.pcenter_wallet_charge.WalletChargePresenterImpl;
import com.bribeza.dsjy.app.pcenter_wallet_charge.WalletChargeView;
import com.bribeza.dsjy.app.signup_success.SignUpActivity;
import com.bribeza.dsjy.app.signup_success.SignUpBean;
import com.bribeza.dsjy.view.dialog.LoadDialog;

import java.util.HashMap;
import java.util.List;

public class CourseBuyActivity extends BaseActivity implements CourseSingupView, RadioGroup.OnCheckedChangeListener, View.OnClickListener, WalletChargeView {

    @ViewInject(R.id.title_course_buy)
    private TitleView title_course_buy;
    @ViewInject(R.id.radioGroup1)
    RadioGroup radioGroup;
    @ViewInject(R.id.radioBtn1)
    RadioButton radioButton1;
    @ViewInject(R.id.radioBtn2)
    RadioButton radioButton2;
    @ViewInject(R.id.radioBtn3)
    RadioButton radioButton3;
    @ViewInject(R.id.btnchooseyhq)
    TextView btnchoosey;

    @ViewInject(R.id.activity_course_buy_tjm)
    TextView tjm;
    @ViewInject(R.id.activity_course_buy_price)
    TextView price;
    @ViewInject(R.id.activity_course_buy_zprice)
    TextView zprice;
    @ViewInject(R.id.activity_course_buy_zongcount)
    TextView zcount;
    @ViewInject(R.id.countmoney_tv)
    TextView zprice2;
    @ViewInject(R.id.yhq_countmoney)
    TextView yhq_countmoney;
    @ViewInject(R.id.course_pay)
    Button paybtn;

    private WalletChargePresenter walletChargePresenter;
    private CourseSingupPresenter courseSingupPresenter;
    private CourseSingupBeanAdapter adapter;//课程适配器

    private String Tag = "CourseBuyActivity";
    /**
     * Types 1 and 2 go through the wallet charge first, and 3 pays from the stored balance; -1 is
     * the unset value that onClick rejects.
     */
    private int pay = -1;//支付类型
    private int utjm = 0;//推荐码
    /**
     * Replaced by the comma-joined yids that ChooseYhqActivity returns; pay() sends it as the yid
     * parameter.
     */
    private String yid = "";//优惠id
    private int zcmoney = 0;//总金额
    private int zcountt = 0;//课时
    private String kid;
    private int zmoney = 0;//期金额
    private int yhmoney = 0;//优惠金额
    private int paymoney;//转账支付金额
    /**
     * Rebuilt on each pay() call, so no parameter from an earlier attempt carries over.
     */
    private HashMap<String,String> requestdata;//请求数据map


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_buy);
        ViewUtils.inject(this);
        title_course_buy.setTitle("确认报名信息");
        title_course_buy.setLeftClick(new OnClickListenerForBack(this));
        radioGroup.setOnCheckedChangeListener(this);
        init();
    }

    public void init() {
        Intent intent = getIntent();
        // The caller must supply this bundle. Missing keys fall back to "0", and any value present
        // must be an integer string, since Integer.valueOf throws otherwise.
        Bundle bundle = intent.getBundleExtra("key");
        zcountt = Integer.valueOf(bundle.getString("zcount", "0"));//总课时
        radioButton3.setChecked(true);//余额支付
        pay = 3;
        zmoney = Integer.valueOf(bundle.getString("zmoney", "0"));//单期课时 的金额
        zcmoney = Integer.valueOf(bundle.getString("zcmoney", "0"));//总价
        utjm = Integer.valueOf(bundle.getString("utjm", "0"));//推荐码
        kid = bundle.getString("kid", "0");//课程id

        Log.e(Tag, "zcountt" + zcountt + "zmoney" + zmoney + "zcmoney" + zcmoney);
        zcount.setText(String.valueOf(zcountt) + "课时");
        price.setText(String.valueOf(zmoney) + "元/期");
        zprice.setText(String.valueOf(zcmoney) + "元");
        zprice2.setText(String.valueOf(zcmoney) + "元");
        // A utjm of 0 means no code was passed, so the field stays blank and pay() leaves out
        // tuijm.
        if (utjm == 0) {
            tjm.setText("");
        } else {
            tjm.setText(String.valueOf(utjm));
        }
        btnchoosey.setText("已抵扣" + yhmoney + "元");
        yhq_countmoney.setText(yhmoney + "元");
    }

    @Override
    public void setItems(CourseSingupBean courseSignupBean) {
    }

    @Override
    public void setBuyItems(SingupBean singupBean) {
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioBtn1:
                pay = 1;
                break;
            case R.id.radioBtn2:
                pay = 2;
                break;
            case R.id.radioBtn3:
                pay = 3;
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 comes from ChooseYhqActivity's confirm and needs a non-null data intent.
        if (resultCode == 2) {
            yid = data.getStringExtra("yid");
            yhmoney = data.getIntExtra("yhmoney", 0);
            Log.e(Tag, "" + yid);
            Log.e(Tag, "" + yhmoney);
            btnchoosey.setText("已抵扣" + yhmoney + "元");
            yhq_countmoney.setText(yhmoney + "元");
            // The payable amount is clamped at zero: zcmoney 100 with yhmoney 30 shows 70元, and
            // with yhmoney 120 it shows 0元.
            if(zcmoney-yhmoney >0){
                zprice2.setText(String.valueOf(zcmoney - yhmoney) + "元");
            }else{
                zprice2.setText("0元");
            }


        }
        // SignUpActivity's result is forwarded unchanged to whoever started this screen.
        if (resultCode == BASEString.res_signupactivity) {
            setResult(BASEString.res_buycourse, data);
            finish();
        }

    }

    /**
     * Builds the order parameters and posts them through CourseSingupPresenterImpl, whose outcome
     * arrives in successPay. smoney uses the same zero clamp as the display, while cmoney is the
     * full total.
     */
    public void pay() {
        //调用支付接口
        requestdata = new HashMap<>();
        requestdata.put("uid", UserPreferences.uid);
        requestdata.put("yid", yid);
        requestdata.put("kid", kid);
        if (utjm != 0) {
            requestdata.put("tuijm", String.valueOf(utjm));
        }
        requestdata.put("cmoney", String.valueOf(zcmoney));
        requestdata.put("smoney", String.valueOf(zcmoney - yhmoney > 0 ? zcmoney - yhmoney : 0));
        requestdata.put("knum", String.valueOf(zcountt));
        // For balance payment, UserPreferences.ymoney must parse as a number; if it is below the
        // amount due, a message is shown and no order is sent.
        if (pay == 3 && Float.valueOf(UserPreferences.ymoney) < (zcmoney - yhmoney)) {
            //余额不足
            Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
            return;
        }
        requestdata.put("mtype", String.valueOf(pay));
        LoadDialog loadDialog = UserPreferences.loadDialog;
        courseSingupPresenter = new CourseSingupPresenterImpl(this);
        courseSingupPresenter.getData(requestdata, "http://203.0.113.10/Zmanage/zmanage/act/zmceditspost");
    }

    //判断是否需要转账支付 抵扣完为0不需要转账支付
    public Boolean getPayMoney() {
        // Example: zcmoney 100 with yhmoney 100 gives false, so types 1 and 2 skip the charge and
        // submit the order directly.
        if (zcmoney - yhmoney > 0) {
            return true;
        } else {
            return false;
        }
    }

    //转账支付
    public void zfbwxpay() {
        walletChargePresenter = new WalletChargePresenterImpl(this, this);
        // Only reached when getPayMoney is true, so paymoney is positive here.
        paymoney = zcmoney - yhmoney;
        UserPreferences.paycode = "2";
        // The outcome comes back through chargeResult.
        walletChargePresenter.charge(String.valueOf(paymoney), String.valueOf(pay), this);
    }

    @OnClick({R.id.course_pay, R.id.btnchooseyhq})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_pay:
                //支付
                if (pay == -1) {
                    Log.e("pay", "未选择支付方式");
                    Toast.makeText(this, "未选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Types 1 and 2 charge first only when an amount is left after deduction.
                switch (pay) {
                    case 1:
                        if (getPayMoney()) {
                            zfbwxpay();

                        } else {
                            pay();

                        }
                        break;
                    case 2:
                        if (getPayMoney()) {
                            zfbwxpay();
                        } else {
                            pay();

                        }
                        break;
                    // Balance payment always goes to pay(), which checks the stored balance first.
                    case 3://yue
                        pay();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btnchooseyhq:
                Intent intent = new Intent(CourseBuyActivity.this, ChooseYhqActivity.class);
                // The chosen yid and total come back in onActivityResult with result code 2.
                startActivityForResult(intent, 123);
                break;

        }

    }

    @Override
    public void successPay(int e) {
        switch (e) {
            // A failed order is only logged, and the user sees no message.
            case 1:
                Log.d("pay", "购买失败");
                break;
            case 2:
                Log.d("pay", "购买成功");
                // Passes kid on to SignUpActivity; a res_signupactivity result from it finishes
                // this screen too.
                Intent intent = new Intent(this, SignUpActivity.class).putExtra("kid", kid);
                startActivityForResult(intent, 123);
                break;

        }
    }


    @Override
    public void successSignUp(List<SignUpBean> datalist) {

    }

    @Override
    public void goToMoreTeacher(int signupTeacId) {

    }

    @Override
    public void chargeResult(int e, String chargeId) {
        switch (e) {
            // Code 0 shows the text passed in the chargeId argument.
            case 0:
                Toast.makeText(this, chargeId, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();

                break;
            // A successful charge then submits the order through pay(), with the chosen type sent
            // as mtype.
            case 2:
                pay();
                break;
            case 3:
                Toast.makeText(this, "重复提交订单,请1分钟后尝试", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
