/*
 * Serves four account screens from one class: login, registration and the two password-reset
 * steps. Each constructor binds one view and builds a LoginInteractorImpl in the matching request
 * mode, with this object as its callback listener. Only that screen's view and interactor fields
 * are set, so the other screens' methods would meet null fields. User actions pass straight to the
 * interactor. Success callbacks copy account and region data into the static UserPreferences
 * fields and notify the view, while failures reach the view as a message with empty data; after
 * login or registration, HxLogin signs into the EMChat service and reports to whichever of
 * loginView or registerView is set.
 */
package com.bribeza.dsjy.app.login;

import android.content.Context;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.bribeza.dsjc.utils.UserPreferences;

/**
 * Implements both the presenter interfaces the screens call and the listener interfaces the
 * interactor calls back, so one instance closes the loop for its screen.
 */
public class LoginPresenterImpl implements LoginPresenter,
        LoginAccessFinishedListener, RegisterPresenter,
        RegisterAccessFinishedListener, Repassword1Presenter,
        Repassword1GetFinishedListener, Repassword2Presenter,
        Repassword2GetFinishedListener {
    private String tag = "LoginPresenterImpl";
    private LoginView loginView;
    private LoginInteractor loginInteractor;

    private RegisterView registerView;
    private RegisterInteractor registerInteractor;

    private Repassword1View repassword1View;
    private Repassword1Interactor repassword1Interactor;

    private Repassword2View repassword2View;
    private Repassword2Interactor repassword2Interactor;

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        // The mode constant tells the shared interactor which request this instance makes; passing
        // this routes its results to the listener methods below.
        loginInteractor = new LoginInteractorImpl(this, LoginInteractorImpl.LoginRequest);
    }

    public LoginPresenterImpl(RegisterView registerView) {
        this.registerView = registerView;
        registerInteractor = new LoginInteractorImpl(this, LoginInteractorImpl.RegisterRequest);
    }

    public LoginPresenterImpl(Repassword1View repassword1View) {
        this.repassword1View = repassword1View;
        repassword1Interactor = new LoginInteractorImpl(this,
                LoginInteractorImpl.RePassword1Request);
    }

    public LoginPresenterImpl(Repassword2View repassword2View) {
        this.repassword2View = repassword2View;
        repassword2Interactor = new LoginInteractorImpl(this,
                LoginInteractorImpl.RePassword2Request);
    }

    @Override
    public void Login(String tel, String pwd, String telbs) {
        loginInteractor.login(tel, pwd, telbs);
    }

    @Override
    public void onLoginFailed(String msg) {
        // Failure convention for every screen: data arguments are null and the text is in msg,
        // which the views check first.
        loginView.loginResult(null, null, null, msg);
    }

    /**
     * Writes the same region to both the home pair (regionid/regionname) and the chosen pair, and
     * sets loginstate, before the view is told anything; HxLogin builds its chat account name from
     * UserPreferences.uid, so these writes must come before it runs.
     */
    @Override
    public void onLoginSuccess(String regionid, String regionname,
            LoginBean loginBean) {
        Log.e("fff", loginBean.getUid());
        UserPreferences.uid = loginBean.getUid();
        UserPreferences.utel = loginBean.getUtel();
        Log.e(tag, loginBean.getUtel());
        UserPreferences.uname = loginBean.getUname();
        UserPreferences.btjm = loginBean.getBtjm();

        UserPreferences.utmoney = loginBean.getUtmoney();
        UserPreferences.unum = loginBean.getUnum();
        UserPreferences.ymoney = loginBean.getYmoney();
        UserPreferences.urls = loginBean.getUrls();
        UserPreferences.uimg = loginBean.getUimg();
        UserPreferences.regionid = regionid;
        UserPreferences.regionname = regionname;
        UserPreferences.ubs = loginBean.getUbs();
        UserPreferences.chooseregionname = regionname;
        UserPreferences.chooseregionid = regionid;
        UserPreferences.loginstate = true;
        // The success text is passed through the view's CacheLoginFailed message method.
        loginView.CacheLoginFailed("登录成功,跳转中.....");

        loginView.loginHx();

    }

    @Override
    public void register(String utel, String yzm, String pwd, String tjm,
            String bs) {
        registerInteractor.register(utel, yzm, pwd, tjm, bs);
    }

    @Override
    public void onRegisterFailed(String msg) {
        registerView.registerResult(null, null, msg);
    }

    /**
     * Unlike login, the region name arrives in msg and is written to both regionname and
     * chooseregionname.
     */
    @Override
    public void onRegisterSuccess(String regionid, LoginBean regBean,
            String msg) {

        if (regBean != null) {
            if (regBean.getUid() != null)
                Log.e("zgscwjm", "uid is:" + regBean.getUid());
            else
                Log.e("zgscwjm", "uid is null");
        } else
            Log.e("zgscwjm", "regBean is null");

        UserPreferences.uid = regBean.getUid();// 用户id

        UserPreferences.utel = regBean.getUtel(); // 用户帐号
        UserPreferences.uname = regBean.getUname();// 用户名称
        UserPreferences.btjm = regBean.getBtjm();// 本人推荐码

        UserPreferences.utmoney = regBean.getUtmoney();// 投资额
        UserPreferences.unum = regBean.getUnum();// 用户编号
        UserPreferences.ymoney = regBean.getYmoney();// 用户余额
        UserPreferences.urls = regBean.getUrls();// 系统url

        UserPreferences.uimg = regBean.getUimg();// 用户头像

        UserPreferences.regionid = regionid;
        UserPreferences.ubs = regBean.getUbs();

        UserPreferences.regionname = msg;
        UserPreferences.chooseregionname = msg;
        UserPreferences.chooseregionid = regionid;

        UserPreferences.loginstate = true;

        // A null msg marks success; RegisterActivity.registerResult then calls registerend, which
        // starts the chat login.
        registerView.registerResult(regionid, regBean, null);
    }

    @Override
    public void checkPhoneNumber(String utel) {
        registerInteractor.registerCheckPhoneNumber(utel);
    }

    @Override
    public void onRegisterCheckPhoneNumSuccess(int res) {
        registerView.checkPhoneNumResult(res, null);
    }

    @Override
    public void onRegisterCheckPhoneNumFailed(String msg) {

        // Failure reports res 0 with the text; the views show the text because they check msg
        // before res.
        registerView.checkPhoneNumResult(0, msg);
    }

    // 忘记密码1
    @Override
    public void repsd1GetValidateCode(String tel) {

        repassword1Interactor.repsd1CheckPhoneNumber(tel);

    }

    @Override
    public void onRepsd1CheckPhoneNumFailed(String msg) {
        repassword1View.checkPhoneNumResult(0, msg);
    }

    @Override
    public void onRepsd1CheckPhoneNumSuccess(int res) {
        repassword1View.checkPhoneNumResult(res, null);
    }

    @Override
    public void rePasswordForNext(String tel, String pass) {
        repassword1Interactor.rePasswordForNext(tel, pass);
    }

    @Override
    public void onRepsd1ForNextSuccess(int res) {
        // res 2 makes Repassword1Activity.forNext move on to the second step, and res 1 means a
        // wrong code.
        repassword1View.forNext(res, null);
    }

    @Override
    public void onRepsd1ForNextFailed(String msg) {
        repassword1View.forNext(0, msg);
    }

    @Override
    public void repwdSubmit(String tel, String pass) {
        repassword2Interactor.repwdSubmit(tel, pass);
    }

    @Override
    public void onRepwdSubmitSuccess(int res) {
        repassword2View.submitRes(res, null);
    }

    @Override
    public void onRepwdSubmitFailed(String msg) {
        repassword2View.submitRes(0, msg);
    }

    /**
     * Initialises the chat SDK with the given context on every call and logs in as "dshi" followed
     * by the stored uid; the callbacks pick the target screen by whether loginView is set, which
     * is true only for an instance built with the LoginView constructor.
     */
    @Override
    public void HxLogin(Context mContext) {

        EMChat.getInstance().init(mContext);

        EMChat.getInstance().setDebugMode(true);

        final EMChatManager emChatManager = EMChatManager.getInstance();

        emChatManager.login("dshi" + UserPreferences.uid, "<hx-password>",
                new EMCallBack() {// 回调

                    @Override
                    public void onSuccess() {
                        emChatManager.getUnreadMsgsCount();
                        // 更新页面ui
                        if (loginView != null) {
                            // The login screen receives the unread message count; the register
                            // screen only navigates.
                            loginView.navigateToHome(emChatManager
                                    .getUnreadMsgsCount());

                        } else {
                            registerView.navigateToHome();
                        }

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        if (loginView != null) {
                            // A chat login error reaches the view through the same failure channel
                            // as a server failure.
                            loginView.loginResult(null, null, null, message);
                        } else {
                            registerView.registerResult(null, null, message);
                        }
                    }

                });
    }

    @Override
    public void registerend(Context mContext) {

        // Registration reuses the login path into the chat service.
        HxLogin(mContext);

    }

    @Override
    public void onLoginFailedCache(String msg) {
        loginView.CacheLoginFailed(msg);
    }

    @Override
    public void getIP() {
        loginInteractor.getIP();
    }

    /**
     * Sets the home and chosen region pairs from the located region, the same four fields that
     * onLoginSuccess writes.
     */
    @Override
    public void getIpSuccess(String regionid, String regionName) {
        UserPreferences.regionid = regionid;
        UserPreferences.regionname = regionName;
        UserPreferences.chooseregionid = regionid;
        UserPreferences.chooseregionname = regionName;
        loginView.getIpsuccess();
    }

    @Override
    public void getIpfailed() {
        loginView.getIpFailed(); 
    }
    
}
