/*
 * Login screen that logs in automatically, fetches region data, or waits for the user, depending
 * on the launching Intent. Views are bound by xUtils injection, and button clicks go to a
 * LoginPresenter built over this activity. The presenter answers through the LoginView callbacks
 * below, which show toasts, switch between two layouts, or move on to FragmentActivity or
 * MyInfoActivity. The static UserPreferences flags setlogview and ubs decide which layout shows
 * and which screen follows a login.
 */
package com.bribeza.dsjy.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.FragmentActivity;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.SPUtils;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.pcenter_myinfo.MyInfoActivity;
import com.bribeza.dsjy.view.dialog.MyDialog;

/**
 * 说明: 用户登录画面
 */
public class LoginActivity extends BaseActivity implements LoginView{
    /**
     * Created in onCreate with this activity as its view; every network action and the HxLogin
     * step go through it.
     */
    private LoginPresenter presenter;
    private MyDialog dialog;
    /**
     * Filled only by getAutoData from the launching Intent's "key" bundle and used for the
     * automatic login in onCreate; the click handler reads the text boxes instead.
     */
    private String account;
    private String pwd;
    @ViewInject(R.id.title_login)
    private TitleView title_login;
    @ViewInject(R.id.login_utel)
    private EditText login_utel;
    @ViewInject(R.id.login_pwd)
    private EditText login_pwd;
    @ViewInject(R.id.login_ok)
    private Button login_ok;
    @ViewInject(R.id.login_lostpwd)
    private TextView login_lostpwd;
    @ViewInject(R.id.login_register)
    private TextView login_register;
    @ViewInject(R.id.login_layout1)
    private LinearLayout layout1;
    @ViewInject(R.id.login_layout2)
    private ImageView layout2;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Must follow setContentView, because injection looks up the @ViewInject ids in the layout
        // just set; before it, every view field is null.
        ViewUtils.inject(this);
        login_utel.setText("");
        login_pwd.setText("");
        title_login.setTitle("登录");
        // layout2 shows by default, and layout1 replaces it only when UserPreferences.setlogview
        // is true; onResume repeats this same choice.
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.VISIBLE);
        if(UserPreferences.setlogview){
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }
        // 左右按钮处理
        title_login.setRightVisible(View.GONE);
        title_login.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, FragmentActivity.class));
                close();
            }
        });

        presenter = new LoginPresenterImpl(this);

        // A missing extra reads as 0, so only an explicit fromfrag of 1 skips both network calls.
        // Example: a plain launch with no extras fails getAutoData and calls presenter.getIP().
        if(getIntent().getIntExtra("fromfrag", 0) != 1) {
            if (getAutoData()) {
                // Automatic login sends UserPreferences.jpushid as telbs, while a manual login
                // sends null.
                presenter.Login(account, pwd, UserPreferences.jpushid);
            } else {
                presenter.getIP();
            }
        }
    }

    /**
     * 自动登录
     */
    public Boolean getAutoData() {
        Boolean saved = false;
        // Returns true whenever the "key" bundle exists, even if it lacks account or pwd; in that
        // case the fields become null, and that null is passed to presenter.Login.
        if(getIntent().getBundleExtra("key") != null) {
            Bundle bundle = getIntent().getBundleExtra("key");
            account = bundle.getString("account");
            pwd = bundle.getString("pwd");
            login_utel.setText(account);
            login_pwd.setText(pwd);
            saved = true;
        }
        return saved;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.login_ok, R.id.login_lostpwd, R.id.login_register})
    public void viewOnClick(View view){
        switch (view.getId()){
            // 登录
            case R.id.login_ok:
                String tel = login_utel.getText().toString();
                // This local pwd shadows the field of the same name, so a manual login never
                // touches the saved auto-login values.
                String pwd = login_pwd.getText().toString();
                String telbs = null;
                // The number check runs first, so the second toast appears only once isMobileNO
                // accepts tel and one of the two fields is still empty.
                if(!com.bribeza.dsjc.utils.Utils.isMobileNO(tel))
                    Toast.makeText(this, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
                else if(tel.length() > 0 && pwd.length() > 0)
                        presenter.Login(tel, pwd, telbs);
                    else
                        Toast.makeText(this, "请输入有效手机号、密码", Toast.LENGTH_SHORT).show();
                break;

            // 跳转到忘记密码
            case R.id.login_lostpwd:
                Intent intent2 = new Intent(this, RepasswordContainerActivity.class);
                startActivity(intent2);
                break;

            // 跳转到用户注册画面(activity)
            case R.id.login_register:
                Intent intent1 = new Intent(this, RegisterActivity.class);
                // Started for a result so that onActivityResult can leave this screen once
                // registration returns RESULT_OK.
                startActivityForResult(intent1, BASEString.req_register);
                break;
        }
    }

    /**
     * 登录成功 或 登录失败的处理
     */
    @Override
    public void loginResult(String regid,String regn,LoginBean loginBean, String message) {
        // A non-empty message marks failure: the error is shown and layout1 is forced visible
        // regardless of setlogview, until the next onResume reapplies the choice. With no message
        // and a null bean, nothing happens.
        if(message != null && message.length() > 0){
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }else{
            if (loginBean != null){
                presenter.HxLogin(getApplicationContext());
            }
        }
    }

    /**
     * 缓存登录失败处理
     */
    @Override
    public void CacheLoginFailed(String msg) {
        // Unlike the failure path in loginResult, this one leaves the login screen for
        // FragmentActivity.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(LoginActivity.this, FragmentActivity.class));
        finish();
    }

	@Override
	public void showDialog() {
	}

	@Override
	public void hideDialog() {
	}

    /**
     * 跳转到home画面
     */
    @Override
    public void navigateToHome(int num) {
        // UserPreferences.ubs must be non-null here, since equals is called on it. Only "2" goes
        // to FragmentActivity with the unread count; any other value opens MyInfoActivity with a
        // bundle mapping "1" to "1".
        if (UserPreferences.ubs.equals("2")) {
            startActivity(new Intent(LoginActivity.this, FragmentActivity.class).putExtra("unreadmsgcount", num));
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("1", "1");
            startActivity(new Intent(LoginActivity.this, MyInfoActivity.class).putExtra("bundle", bundle));
        }
        finish();
    }

    /**
     * 登陆环信
     */
    @Override
    public void loginHx() {
        // The typed account and password are stored before HxLogin starts, taken from the text
        // boxes rather than from the account and pwd fields.
        SPUtils.put(getApplicationContext(),"account",login_utel.getEditableText().toString());
        SPUtils.put(getApplicationContext(), "pwd", login_pwd.getEditableText().toString());
        presenter.HxLogin(getApplicationContext());
    }

    /**
     * 注册操作跳转 activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results leave this screen open.
        if (requestCode == BASEString.req_register) {
            if (resultCode == RESULT_OK) {
                startActivity(new Intent(LoginActivity.this, FragmentActivity.class));
                finish();
            }
        }
    }

    /**
     * onResume 根据设置切换登录布局
     */
    @Override
    protected void onResume() {
        // Reapplies the layout choice from onCreate on each return to the foreground, so a change
        // to setlogview made elsewhere takes effect and a layout forced by loginResult is reset.
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.VISIBLE);
        if(UserPreferences.setlogview) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }
        super.onResume();
    }

    /**
     * 获取地区信息失败
     */
    @Override
    public void getIpFailed() {
        showToast("对不起,请检查您的网络连接,应用即将退出...");
        finish();
    }

    /**
     * 获取地区信息成功
     */
    @Override
    public void getIpsuccess() {
        // Opens FragmentActivity without a login, then leaves this screen through BaseActivity's
        // close.
        startActivity(new Intent(LoginActivity.this, FragmentActivity.class));
        close();
    }
}
