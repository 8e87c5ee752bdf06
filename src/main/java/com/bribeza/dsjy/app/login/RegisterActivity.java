/*
 * Registration screen: xUtils injects the annotated views and routes clicks to viewOnClick, which
 * either requests a verification code or submits the form through a LoginPresenterImpl built for
 * RegisterView. Requesting a code disables its button and starts a one-second Timer whose task
 * posts messages to mHandler, so the countdown label and re-enabling run on the activity's thread.
 * Submission checks the phone format, required fields, matching passwords and that the code equals
 * UserPreferences.checknumber. A successful result starts the chat login via registerend, and
 * navigateToHome sets RESULT_OK and closes the screen.
 */
package com.bribeza.dsjy.app.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjc.utils.Utils;
import com.bribeza.dsjy.R;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements RegisterView {

    @ViewInject(R.id.title_register)
    private TitleView title_register;
    @ViewInject(R.id.register_layout)
    private LinearLayout register_layoutLayout;
    @ViewInject(R.id.reg_et_tel)
    private EditText reg_et_tel;
    @ViewInject(R.id.reg_btn_getyzm)
    private Button reg_btn_getyzm;
    @ViewInject(R.id.reg_et_yzm)
    private EditText reg_et_yzm;
    @ViewInject(R.id.reg_et_pwd)
    private EditText reg_et_pwd;
    @ViewInject(R.id.reg_et_pwd2)
    private EditText reg_et_pwd2;
    @ViewInject(R.id.reg_et_tjm)
    private EditText reg_et_tjm;
    @ViewInject(R.id.reg_btn_reg)
    private Button reg_btn_reg;
    @ViewInject(R.id.reg_tw_userproto)
    private TextView reg_tw_userproto;

    // 注册成功后提示跳转主页
    private Handler handler = new Handler() {
        // Overrides dispatchMessage rather than handleMessage; only what 1, sent by
        // navigateToHome, shows the success toast.
        @Override
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
            case 1:
                showToast("注册成功,跳转主页中.......");
                break;
            default:
                break;
            }
        };
    };

    private RegisterPresenter registerPresenter;

    public RegisterActivity() {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        // Fills the @ViewInject fields and binds @OnClick; every field use below depends on this
        // running after setContentView.
        ViewUtils.inject(this);

        title_register.setTitle("注册");
        title_register.setRightVisible(View.GONE);

        title_register.setLeftClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 关闭页面
                finish();
            }
        });

        // The cast selects the RegisterView constructor, which sets up only the register
        // interactor.
        registerPresenter = new LoginPresenterImpl((RegisterView) this);
    }

    @OnClick({ R.id.reg_btn_getyzm, R.id.reg_btn_reg, R.id.reg_tw_userproto })
    public void viewOnClick(View v) {
        switch (v.getId()) {
        case R.id.reg_btn_getyzm:
            // 获取验证码
            String utelg = reg_et_tel.getText().toString();
            if (!Utils.isMobileNO(utelg)) {
                Toast.makeText(this, "请输入有效的手机号码", Toast.LENGTH_SHORT)
                        .show();
                break;
            }

            // The button stays unclickable until the countdown ends, while the code request below
            // is sent at once.
            reg_btn_getyzm.setClickable(false);
            oneMinute = 60;
            timer = new Timer();

            // Trace: oneMinute starts at 60; after one second the task lowers it to 59 and posts
            // 17, so the label reads 59; after 60 ticks it reads 0, and the 61st tick posts 18,
            // which cancels the timer and restores the button. The task runs on the Timer's own
            // thread, hence messages instead of direct view changes.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (oneMinute > 0) {
                        oneMinute--;
                        Message msg = new Message();
                        msg.what = 17;
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 18;
                        mHandler.sendMessage(msg);
                    }
                }
            }, 1000, 1000);

            registerPresenter.checkPhoneNumber(utelg);
            break;
        case R.id.reg_btn_reg:
            String utel = reg_et_tel.getText().toString();
            String yzm = reg_et_yzm.getText().toString();
            String pwd = reg_et_pwd.getText().toString();
            String pwd2 = reg_et_pwd2.getText().toString();
            String tjm = reg_et_tjm.getText().toString();
            // An empty referral code is sent as null; bs is always null here.
            if (tjm.equals("") || tjm == null)
                tjm = null;
            String bs = null;
            if (!Utils.isMobileNO(utel)) {
                Toast.makeText(this, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
                break;
            }
            if (utel.length() > 0 && yzm.length() > 0 && pwd.length() > 0
                    && pwd2.length() > 0) {

                if (!pwd.equals(pwd2)) {
                    Toast.makeText(this, "两次输入的密码不同", Toast.LENGTH_SHORT)
                            .show();
                    break;
                }
                // The code is checked locally against UserPreferences.checknumber, so a wrong code
                // sends no register request.
                if (!UserPreferences.checknumber.equals(yzm)) {
                    Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                    break;
                }

                registerPresenter.register(utel, yzm, pwd, tjm, bs);

            } else {
                Toast.makeText(this, "请输入有效的注册信息", Toast.LENGTH_SHORT).show();

            }
            break;
        default:
            break;
        }

    }

    @Override
    public void registerResult(String regionid, LoginBean loginBean, String msg) {
        // A non-empty msg wins over the data; with no message, only a non-null bean leads on to
        // the chat login, and the form is hidden while it runs.
        if (msg != null && msg.length() > 0) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
            if (loginBean != null) {
                registerPresenter.registerend(getApplicationContext());
                register_layoutLayout.setVisibility(View.GONE);
                showToast("注册中....请稍后");
            }
        }
    }

    @Override
    public void navigateToHome() {
        // The toast is posted rather than shown directly, and the screen finishes right after with
        // RESULT_OK for the caller.
        handler.sendEmptyMessage(1);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void checkPhoneNumResult(int res, String msg) {
        if (msg != null && msg.length() > 0) {
            Toast.makeText(this, "获取验证码失败：" + msg, Toast.LENGTH_SHORT).show();
        } else {
            // res 1 means the code was not sent, 2 sent, 3 number already registered; any other
            // value shows nothing.
            switch (res) {
            case 1:
                Toast.makeText(this, "验证码发送失败，请再试一次吧", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 2:
                Toast.makeText(this, "验证码已发送到您的手机上", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 3:
                Toast.makeText(this, "您输入的手机号已经注册过", Toast.LENGTH_SHORT)
                        .show();
                break;
            default:
                break;
            }
        }
    }

    // timer
    private Timer timer = null;
    private int oneMinute;

    /**
     * Created with the activity, so it handles messages on the activity's thread and may change
     * views; 17 shows the remaining seconds, 18 stops the timer and re-enables the button.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 17:
                reg_btn_getyzm.setText("请" + oneMinute + "秒后再试");
                break;
            case 18:
                timer.cancel();
                reg_btn_getyzm.setClickable(true);
                reg_btn_getyzm.setText("获取验证码");
                break;
            }
            super.handleMessage(msg);
        }
    };

}
