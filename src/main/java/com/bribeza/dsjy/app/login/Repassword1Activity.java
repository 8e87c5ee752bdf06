/*
 * First step of password reset, shown as a Fragment inside a host activity that must implement
 * RepasswordFragmentCommunicate, which onAttach enforces. The get-code button checks the phone
 * format, disables itself for a 60-second countdown driven by a Timer posting to mHandler, and
 * asks the presenter to check the number and send a code. The next button checks the number and
 * that the code matches UserPreferences.checknumber, clears that value and asks the presenter to
 * confirm; res 2 in forNext hands the phone number to the host through goRePwdSubmit. When the
 * countdown ends the stored code is cleared as well, so a code passes the local check only before
 * then.
 */
package com.bribeza.dsjy.app.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjc.utils.Utils;
import com.bribeza.dsjy.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @ClassName: Repassword1Activity
 * @Description: 忘记密码数据处理1
 *               验证码获取：timer倒计时,并且置为不可点击状态,请求验证手机号码;
 *               下一步交互：如果是正确验证码，跳转下一个页面；
 */
public class Repassword1Activity extends Fragment implements Repassword1View {

    private View view;
    private Repassword1Presenter presenter;

    private RepasswordFragmentCommunicate repasswordFragmentCommunicate;
    @ViewInject(R.id.btn_repsd1_getvalidatecode)
    private Button btn_repsd1_getvalidatecode;
    @ViewInject(R.id.et_repsd1_tel)
    private EditText et_repsd1_tel;
    @ViewInject(R.id.et_repsd1_validatecode)
    private EditText et_repsd1_validatecode;
    @ViewInject(R.id.btn_repsd1_nextstep)
    private Button btn_repsd1_nextstep;

    /**
     * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time, so forNext can rely on the host to move to the second step.
        if (!(activity instanceof RepasswordFragmentCommunicate)) {
            throw new IllegalStateException("找回密码容器Activity必须实现RepasswordFragmentCommunicate接口");
        }
        this.repasswordFragmentCommunicate = (RepasswordFragmentCommunicate) activity;

    }

    /**
     * @see android.support.v4.app.Fragment#onDetach()
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment keeps no link to the activity after detaching.
        this.repasswordFragmentCommunicate = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated view and the presenter are kept across calls; on later calls the cached
        // view is first removed from its old parent, because a view that already has a parent
        // cannot be added to a new container.
        if (view == null) {
            view = inflater.inflate(R.layout.repassword1, container, false);
            ViewUtils.inject(Repassword1Activity.this, view);
            presenter = new LoginPresenterImpl((Repassword1View) this);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
        return view;
    }

    @OnClick({ R.id.btn_repsd1_getvalidatecode, R.id.btn_repsd1_nextstep })
    public void viewOnClick(View v) {
        switch (v.getId()) {
        case R.id.btn_repsd1_getvalidatecode:
            String utel = et_repsd1_tel.getText().toString();
            if (!Utils.isMobileNO(utel)) {
                Toast.makeText(getActivity(), "请输入有效的手机号码",
                        Toast.LENGTH_SHORT).show();
                break;
            }

            btn_repsd1_getvalidatecode.setClickable(false);
            // Same countdown as the registration screen: 60 one-second ticks posting 17, then 18
            // on the 61st tick.
            oneMinute = 60;
            timer = new Timer();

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
            presenter.repsd1GetValidateCode(utel);
            break;
        case R.id.btn_repsd1_nextstep:
            String tel = et_repsd1_tel.getText().toString();
            String ckeckNumber = et_repsd1_validatecode.getText().toString();

            // 如果电话号码和验证码不为空
            if (!Utils.isMobileNO(tel)) {
                Toast.makeText(getActivity(), "请输入有效的手机号码",
                        Toast.LENGTH_SHORT).show();
                break;
            }
            // Only a code equal to UserPreferences.checknumber goes to the server; any other code
            // gets no request and no message.
            if (tel.length() > 0 && ckeckNumber.length() > 0) {
                // 验证正确性
                if (ckeckNumber.equals(UserPreferences.checknumber)) {
                    // Clearing the stored code first means the same code cannot pass the local
                    // check a second time.
                    UserPreferences.checknumber = "";
                    presenter.rePasswordForNext(tel, ckeckNumber);
                }
            } else {
                Toast.makeText(getActivity(), "请输入有效的重置密码信息",
                        Toast.LENGTH_SHORT).show();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void checkPhoneNumResult(int res, String msg) {
        // res 3 here means the number has no account, the reverse of the registration screen; the
        // res 0 sent with failure messages never reaches the switch because msg is checked first.
        if (msg != null && msg.length() > 0) {
            Toast.makeText(getActivity(), "获取验证码失败：" + msg, Toast.LENGTH_SHORT)
                    .show();
        } else {
            switch (res) {
            case 1:
                Toast.makeText(getActivity(), "验证码发送失败，请再试一次吧", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 2:
                Toast.makeText(getActivity(), "验证码已发送到您的手机上", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 3:
                Toast.makeText(getActivity(), "您输入的手机号码没有注册过", Toast.LENGTH_SHORT)
                        .show();
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void forNext(int res, String msg) {

        // Results that carry a message show nothing here; res 1 is a wrong code and res 2 moves
        // on.
        if (msg == null || msg.length() <= 0) {
            switch (res) {
            case 1:
                Toast.makeText(getActivity(), "验证码有误", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 2:
                String tel = et_repsd1_tel.getText().toString();

                // The phone field is read again when the result arrives, so it is rechecked before
                // being handed to the host.
                if (Utils.isMobileNO(tel)) {
                    repasswordFragmentCommunicate.goRePwdSubmit(tel);

                } else {
                    Toast.makeText(getActivity(), "请输入有效的手机号码",
                            Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
            }
        }
    }

    // timer
    private Timer timer = null;
    private int oneMinute;
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 17:
                btn_repsd1_getvalidatecode.setText("请" + oneMinute + "秒后再试");
                break;
            case 18:
                timer.cancel();
                // Expiry also clears the stored code, so the next button accepts no code after the
                // countdown.
                UserPreferences.checknumber = "";
                btn_repsd1_getvalidatecode.setClickable(true);
                btn_repsd1_getvalidatecode.setText("获取验证码");
                break;
            }
            super.handleMessage(msg);
        }
    };

}
