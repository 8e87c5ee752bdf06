package com.bribeza.dsjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribeza.dsjc.FragmentActivity;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.app.login.LoginActivity;
import com.bribeza.winxinpay.Payment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs the real screens under Robolectric against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        UserPreferences.initData();
        Payment.paid = false;
        ShadowToast.reset();
        started.clear();
    }

    /** Lets the main thread run until the condition holds, while background requests answer. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the main thread and the backend run for a while, for what must not happen. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitUntil("a while", () -> System.currentTimeMillis() > end);
    }

    private static final Deque<Intent> started = new ArrayDeque<>();

    /** Waits for the next activity that the app starts, in the order they are started. */
    protected static Intent nextStarted() {
        waitUntil("an activity to start", () -> {
            Deque<Intent> inOrder = new ArrayDeque<>(); // Robolectric hands the latest first
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                inOrder.push(intent);
            }
            started.addAll(inOrder);
            return !started.isEmpty();
        });
        return started.poll();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The login screen with its form, as a screen that needs a login opens it. */
    protected static LoginActivity loginForm() {
        UserPreferences.setlogview = true;
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("fromfrag", 1));
    }

    /** Logs in through the form; the screens it opens are left to the caller. */
    protected static void logIn(String tel, String pwd) {
        View form = loginForm().getWindow().getDecorView();
        type(form, R.id.login_utel, tel);
        type(form, R.id.login_pwd, pwd);
        click(form, R.id.login_ok);
    }

    /** Logs in and waits for the host that a complete profile opens. */
    protected static void loggedIn(String tel, String pwd) {
        logIn(tel, pwd);
        nextStarted();
        assertOpens(FragmentActivity.class, nextStarted());
    }

    /** The host as a guest sees it after the start: placed in the default city. */
    protected static ActivityController<FragmentActivity> guestHost() {
        open(LoginActivity.class);
        return Robolectric.buildActivity(FragmentActivity.class, nextStarted()).setup();
    }

    /** The rows of a list, none while it has no adapter or is not shown yet. */
    protected static int count(ListView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Clicks the row at the position, as its adapter binds it. */
    protected static void clickRow(ListView list, int position) {
        row(list, position).performClick();
    }

    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static String rowText(ListView list, int position, int id) {
        return text(row(list, position), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Drags a finger over the view from one height to another, as a pull on a list. */
    protected static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** The content of the popup window shown last, if one was. */
    protected static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView();
    }

    /** What the backend serves at the url, as the app's requests reach it. */
    protected static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected static void waitForToast(String text) {
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(View root, int id, String text) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }
}
