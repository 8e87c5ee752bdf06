/*
 * Robolectric tests that drive the real account screens through registration, login, password
 * reset, profile editing, password change, logout, update check, web pages and feedback. Most
 * steps send a request and then wait for its toast or for a state change before going on, because
 * the answers arrive asynchronously. The tests read session state straight from UserPreferences,
 * including the verification code held in checknumber. They call UserPreferences.initData before
 * logging in again to check what the backend kept.
 */
package com.bribeza.dsjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.bribeza.dsjc.FragmentActivity;
import com.bribeza.dsjc.utils.SPUtils;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.app.login.LoginActivity;
import com.bribeza.dsjy.app.login.RegisterActivity;
import com.bribeza.dsjy.app.login.RepasswordContainerActivity;
import com.bribeza.dsjy.app.pcenter_myinfo.MyInfoActivity;
import com.bribeza.dsjy.app.pcenter_setings.FeedBackActivity;
import com.bribeza.dsjy.app.pcenter_setings.RePwdActivity;
import com.bribeza.dsjy.app.pcenter_setings.SetingsActivity;
import com.bribeza.dsjy.app.pcenter_setings.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A5 to A9 and H2, H11 to H13: the account and the settings. */
public class AccountTest extends AppTest {

    /**
     * The decor view, so that view lookups reach anything in the activity's window.
     */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Fills all four fields and submits, so each call can test one bad field while the others stay
     * valid.
     */
    private static void fillRegistration(View form, String tel, String code, String pwd, String pwd2) {
        type(form, R.id.reg_et_tel, tel);
        type(form, R.id.reg_et_yzm, code);
        type(form, R.id.reg_et_pwd, pwd);
        type(form, R.id.reg_et_pwd2, pwd2);
        click(form, R.id.reg_btn_reg);
    }

    @Test
    public void theRegistrationFormChecksItsFields() {
        View form = screen(open(RegisterActivity.class));
        // A six-digit number is refused as a phone even though every other field is valid.
        fillRegistration(form, "139000", "1234", "abc123", "abc123");
        waitForToast("请输入有效的手机号码");
        // A valid phone with an empty code gives the generic registration-info error.
        fillRegistration(form, "13900000009", "", "abc123", "abc123");
        waitForToast("请输入有效的注册信息");
        fillRegistration(form, "13900000009", "1234", "abc123", "abc124");
        waitForToast("两次输入的密码不同");
        // All fields are valid, but no code was ever requested on this screen, so the code itself
        // is refused.
        fillRegistration(form, "13900000009", "1234", "abc123", "abc123");
        waitForToast("验证码错误");
    }

    @Test
    public void aRegisteredPhoneIsRefusedAndANewOneRegistersAndLogsIn() {
        View taken = screen(open(RegisterActivity.class));
        type(taken, R.id.reg_et_tel, "13800000001");
        // Asking for a code with an already registered phone is refused at that step.
        click(taken, R.id.reg_btn_getyzm);
        waitForToast("您输入的手机号已经注册过");
        // A fresh screen, so the refused attempt leaves no state behind.
        RegisterActivity register = open(RegisterActivity.class);
        View form = screen(register);
        type(form, R.id.reg_et_tel, "13900000001");
        click(form, R.id.reg_btn_getyzm);
        waitForToast("验证码已发送到您的手机上");
        // The right code entered with a different phone than the one it was sent to is refused, so
        // a code is tied to its phone.
        fillRegistration(form, "13900000002", UserPreferences.checknumber, "abc123", "abc123");
        waitForToast("验证码不正确");
        fillRegistration(form, "13900000001", UserPreferences.checknumber, "abc123", "abc123");
        // Registration ends by finishing with RESULT_OK and leaving the user logged in.
        waitUntil("the registration to finish", register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(UserPreferences.loginstate);
        UserPreferences.initData();
        logIn("13900000001", "abc123");
        // A first login opens the host and then the profile form, in that order.
        assertOpens(FragmentActivity.class, nextStarted());
        assertOpens(MyInfoActivity.class, nextStarted());
    }

    /** The reset screen, from the login screen's link. */
    private static View resetScreen() {
        click(screen(loginForm()), R.id.login_lostpwd);
        Intent reset = nextStarted();
        assertOpens(RepasswordContainerActivity.class, reset);
        return screen(open(RepasswordContainerActivity.class, reset));
    }

    /** Asks for a reset code for one phone, then enters it with the other and goes on. */
    private static void enterCode(View reset, String codeFor, String tel) {
        type(reset, R.id.et_repsd1_tel, codeFor);
        click(reset, R.id.btn_repsd1_getvalidatecode);
        // Waits until the requested code shows up in checknumber. The phone field is then
        // overwritten, so a mismatch between code and phone can be tested.
        waitUntil("the code", () -> !UserPreferences.checknumber.isEmpty());
        type(reset, R.id.et_repsd1_tel, tel);
        type(reset, R.id.et_repsd1_validatecode, UserPreferences.checknumber);
        click(reset, R.id.btn_repsd1_nextstep);
    }

    @Test
    public void aForgottenPasswordIsResetForARegisteredPhoneOnly() {
        View unknown = resetScreen();
        type(unknown, R.id.et_repsd1_tel, "13911119999");
        click(unknown, R.id.btn_repsd1_getvalidatecode);
        waitForToast("您输入的手机号码没有注册过");
        View reset = resetScreen();
        // A code sent to one phone but entered with another is refused.
        enterCode(reset, "13800000005", "13800000007");
        waitForToast("验证码有误");
        enterCode(reset, "13800000005", "13800000005");
        // The second step appears inside the same container, so its field is looked up in the same
        // view tree.
        waitUntil("the new password form", () -> reset.findViewById(R.id.et_repsd2_psd1) != null);
        type(reset, R.id.et_repsd2_psd1, "new555");
        type(reset, R.id.et_repsd2_psd2, "new555");
        click(reset, R.id.btn_repsd2_submit);
        waitForToast("修改成功");
        assertOpens(LoginActivity.class, nextStarted());
        // The new password logs in, and the old one is then refused.
        loggedIn("13800000005", "new555");
        logIn("13800000005", "123456");
        waitForToast("密码错误,请重新输入密码!");
    }

    @Test
    public void aFirstLoginCompletesTheProfileAndThenOpensTheHost() {
        logIn("13800000003", "123456");
        // The host intent is skipped; the second started intent must be the profile form.
        nextStarted();
        Intent profile = nextStarted();
        assertOpens(MyInfoActivity.class, profile);
        View form = screen(open(MyInfoActivity.class, profile));
        // The form has loaded once the role field reads 家长, and the name field starts as 无.
        waitUntil("the profile", () -> text(form, R.id.pc_m_s_uone).equals("家长"));
        assertEquals("无", text(form, R.id.pc_m_s_uname));
        type(form, R.id.pc_m_s_uname, "赵敏");
        type(form, R.id.pc_m_s_uschool, "朝阳中学");
        // Each choice field opens a popup, and the wanted option is tapped there.
        click(form, R.id.pc_m_s_uone);
        click(popup(), R.id.pop_choosesex_student);
        click(form, R.id.pc_m_s_utwo);
        click(popup(), R.id.pop_choosesex_woman);
        click(form, R.id.pc_m_s_unji);
        click(popup(), R.id.pop_choosesex_grade8);
        click(form, R.id.title_txt_right);
        waitForToast("资料设置成功");
        // Saving the profile after a first login goes on to the host, and a new login shows the
        // saved name.
        assertOpens(FragmentActivity.class, nextStarted());
        loggedIn("13800000003", "123456");
        assertEquals("赵敏", UserPreferences.uname);
    }

    @Test
    public void aProfileThatFailedToLoadIsNotSavedEmpty() {
        View form = screen(open(MyInfoActivity.class));
        // The profile read fails to parse here, and saving the unloaded form is then refused
        // instead of being sent empty.
        waitForToast("数据解析失败");
        click(form, R.id.title_txt_right);
        waitForToast("修改失败,请将资料信息填写完整后重试");
    }

    @Test
    public void anEditedProfileAndAvatarComeBackOnTheNextRead() throws Exception {
        loggedIn("13800000006", "123456");
        MyInfoActivity myInfo = open(MyInfoActivity.class);
        View form = screen(myInfo);
        waitUntil("the profile", () -> text(form, R.id.pc_m_s_uschool).equals("浦东小学"));
        click(form, R.id.myinfo_changeImg);
        click(popup(), R.id.pop_chooseimg_photo);
        Intent pick = nextStarted();
        // Changing the photo from the gallery starts ACTION_PICK, and its result starts the crop.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(myInfo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop returns a 150x150 bitmap in "data", which becomes the new avatar.
        shadowOf(myInfo).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        type(form, R.id.pc_m_s_uschool, "浦东中学");
        click(form, R.id.title_txt_right);
        waitForToast("资料设置成功");
        // Saved from an existing session, the form closes instead of opening the host.
        assertTrue(myInfo.isFinishing());
        String avatar = UserPreferences.uimg;
        UserPreferences.initData();
        loggedIn("13800000006", "123456");
        assertEquals(avatar, UserPreferences.uimg);
        // After a fresh login the same avatar URL comes back, and the server serves content at it.
        assertFalse(fetch(avatar).isEmpty());
        View again = screen(open(MyInfoActivity.class));
        waitUntil("the saved school", () -> text(again, R.id.pc_m_s_uschool).equals("浦东中学"));
    }

    @Test
    public void theOldPasswordMustBeRightToChangeIt() {
        loggedIn("13800000004", "123456");
        RePwdActivity repwd = open(RePwdActivity.class);
        View form = screen(repwd);
        type(form, R.id.et_oldpsd_setings, "000000");
        type(form, R.id.et_psd1_setings, "444444");
        type(form, R.id.et_psd2_setings, "444444");
        click(form, R.id.btn_repsd_setings);
        // The wrong old password is refused. Only the old-password field is then corrected, and
        // the new fields keep their values.
        waitForToast("原密码不正确");
        type(form, R.id.et_oldpsd_setings, "123456");
        click(form, R.id.btn_repsd_setings);
        waitForToast("修改成功");
        assertTrue(repwd.isFinishing());
        loggedIn("13800000004", "444444");
    }

    @Test
    public void loggingOutClearsTheSessionAndGoesOnAsAGuest() {
        loggedIn("13800000001", "123456");
        FragmentActivity host = open(FragmentActivity.class);
        SetingsActivity settings = open(SetingsActivity.class);
        click(screen(settings), R.id.logout_setings);
        // Logout leaves loginstate false, uid "0" and the stored account "-1", and finishes the
        // host.
        assertFalse(UserPreferences.loginstate);
        assertEquals("0", UserPreferences.uid);
        assertEquals("-1", SPUtils.get(RuntimeEnvironment.getApplication(), "account", "-1"));
        assertTrue(host.isFinishing());
        Intent login = nextStarted();
        assertOpens(LoginActivity.class, login);
        open(LoginActivity.class, login);
        // Opened with no stored account, the login screen goes straight on to the host with the
        // region 北京.
        assertOpens(FragmentActivity.class, nextStarted());
        assertEquals("北京", UserPreferences.chooseregionname);
    }

    @Test
    public void anUpdateIsOfferedOnlyForANewerVersionAndDownloaded() throws Exception {
        View settings = screen(open(SetingsActivity.class));
        // The installed version 1.0 is shown, and checking finds nothing newer.
        assertEquals("版本号 1.0", text(settings, R.id.check_tv_settting));
        click(settings, R.id.check_setting);
        waitForToast("无版本可更新");
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Lowering the installed version name to 0.9 makes the backend's version newer, so the
        // update dialog appears.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionName = "0.9";
        click(screen(open(SetingsActivity.class)), R.id.check_setting);
        waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the test waits for the download's end toast. It then compares dsjy.apk
        // in external storage with the server's copy.
        waitForToast("下载新版本失败");
        File apk = new File(Environment.getExternalStorageDirectory(), "dsjy.apk");
        assertEquals(fetch("http://203.0.113.10/Public/apk/dsjy.apk"), new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void theAgreementAndAboutUsPagesComeFromTheBackend() throws Exception {
        // startType picks the page: Start_Service_Contract gives 服务协议 and Start_About_Us gives
        // 关于我们. Each page is checked by fetching the URL its WebView loaded.
        Activity agreement = open(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("startType", "Start_Service_Contract"));
        assertEquals("服务协议", text(screen(agreement), R.id.activity_main_title));
        String url = shadowOf((WebView) agreement.findViewById(R.id.webview_webview)).getLastLoadedUrl();
        assertTrue(fetch(url).contains("服务协议"));
        Activity about = open(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("startType", "Start_About_Us"));
        url = shadowOf((WebView) about.findViewById(R.id.webview_webview)).getLastLoadedUrl();
        assertTrue(fetch(url).contains("关于我们"));
    }

    @Test
    public void feedbackIsSentOnlyWithAText() {
        loggedIn("13800000001", "123456");
        FeedBackActivity feedback = open(FeedBackActivity.class);
        // Reset so that the null check below sees only toasts from the empty submit.
        ShadowToast.reset();
        click(screen(feedback), R.id.title_txt_right);
        // Lets pending work run before checking that an empty submit shows no toast and keeps the
        // screen open.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        type(screen(feedback), R.id.addteacheredittext, "希望增加更多物理老师");
        click(screen(feedback), R.id.title_txt_right);
        waitForToast("留言成功");
        assertTrue(feedback.isFinishing());
    }
}
