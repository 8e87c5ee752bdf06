/*
 * Tests the splash, the automatic login from a saved account, the guest start, and the login
 * form's checks and outcomes. Tests seed saved values through SPUtils, open screens directly or
 * through logIn, and read the intents these start, in order, through nextStarted. Results are
 * checked against the static UserPreferences session, so each login's effects are visible to the
 * assertions after it.
 */
package com.bribeza.dsjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.bribeza.dsjc.FragmentActivity;
import com.bribeza.dsjc.utils.SPUtils;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.app.bootsrap.BootstrapActivity;
import com.bribeza.dsjy.app.login.LoginActivity;
import com.bribeza.dsjy.app.pcenter_myinfo.MyInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A1 to A4: the splash, auto-login, the guest start and the login form. */
public class StartAndLoginTest extends AppTest {

    @Test
    public void theSplashOpensTheLoginScreen() {
        Activity splash = open(BootstrapActivity.class);
        Intent login = nextStarted();
        assertOpens(LoginActivity.class, login);
        // With no saved account, the login intent carries no key bundle.
        assertNull(login.getBundleExtra("key"));
        waitUntil("the splash to finish", splash::isFinishing);
    }

    @Test
    public void aSplashLeftDuringItsWaitOpensNothing() {
        // The splash is taken through its whole lifecycle to destruction before its wait can end.
        Robolectric.buildActivity(BootstrapActivity.class).setup().pause().stop().destroy();
        // 6000 ms of wall-clock time pass before the test checks that the destroyed splash started
        // nothing.
        long end = System.currentTimeMillis() + 6000;
        waitUntil("the splash's wait to pass", () -> System.currentTimeMillis() > end);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSavedAccountLogsInByItself() {
        // The account and password are saved before the splash opens, so the splash passes the
        // account on in the key bundle.
        SPUtils.put(RuntimeEnvironment.getApplication(), "account", "13800000001");
        SPUtils.put(RuntimeEnvironment.getApplication(), "pwd", "123456");
        open(BootstrapActivity.class);
        Intent login = nextStarted();
        assertEquals("13800000001", login.getBundleExtra("key").getString("account"));
        open(LoginActivity.class, login);
        // Started with the key bundle, the login signs in without typing and starts two intents,
        // the second carrying the unread count.
        assertOpens(FragmentActivity.class, nextStarted());
        Intent home = nextStarted();
        assertOpens(FragmentActivity.class, home);
        assertTrue(home.hasExtra("unreadmsgcount"));
        assertTrue(UserPreferences.loginstate);
        assertEquals("张小明", UserPreferences.uname);
    }

    @Test
    public void aGuestIsPlacedInARegionAndOpensTheHost() {
        // Opened with no intent, the login screen goes straight to the host as a guest and
        // finishes.
        LoginActivity login = open(LoginActivity.class);
        Intent home = nextStarted();
        assertOpens(FragmentActivity.class, home);
        assertTrue(login.isFinishing());
        assertEquals("1", UserPreferences.chooseregionid);
        assertEquals("北京", UserPreferences.chooseregionname);
        assertFalse(UserPreferences.loginstate);
        FragmentActivity host = open(FragmentActivity.class, home);
        assertTrue(host.findViewById(R.id.main_title).isShown());
        assertTrue(((RadioButton) host.findViewById(R.id.tab_findteacher)).isChecked());
    }

    @Test
    public void theFormRefusesABadPhoneAndAnEmptyPassword() {
        // A 7-digit phone fails the phone check, and a valid phone with an empty password fails
        // the second check; neither starts a screen.
        logIn("1380000", "123456");
        waitForToast("请输入有效的手机号码");
        logIn("13800000001", "");
        waitForToast("请输入有效手机号、密码");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordOrAnUnknownPhoneGoesOnAsAGuest() {
        logIn("13800000001", "654321");
        waitForToast("密码错误,请重新输入密码!");
        // Both failures still start the host and leave the session logged out.
        assertOpens(FragmentActivity.class, nextStarted());
        logIn("13911112222", "123456");
        waitForToast("账号未注册,请检查账号!");
        assertOpens(FragmentActivity.class, nextStarted());
        assertFalse(UserPreferences.loginstate);
    }

    @Test
    public void aRightLoginOpensTheHostOrTheProfileToComplete() {
        logIn("13800000001", "123456");
        waitForToast("登录成功,跳转中.....");
        assertOpens(FragmentActivity.class, nextStarted());
        // The unread count is 0 here, whereas the default of -1 would show that the extra was
        // missing.
        assertEquals(0, nextStarted().getIntExtra("unreadmsgcount", -1));
        // A right login saves the account, which is read back with -1 as the default when absent.
        assertEquals("13800000001", SPUtils.get(RuntimeEnvironment.getApplication(), "account", "-1"));
        logIn("13800000002", "123456");
        assertOpens(FragmentActivity.class, nextStarted());
        // For this account, the second started screen is the profile screen instead of the one
        // carrying the unread count.
        assertOpens(MyInfoActivity.class, nextStarted());
    }
}
