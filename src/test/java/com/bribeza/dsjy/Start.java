/*
 * Launches the app as a user would and reports where it ends up. The launcher activity is resolved
 * through the package manager and opened. leaves then polls each screen, and every screen that
 * finishes is replaced by the one its started intent names, until a screen stays. printTexts walks
 * that final screen's visible views, and its decor view is drawn into a bitmap and saved as PNG,
 * which relies on the native graphics mode set on the class.
 */
package com.bribeza.dsjy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (mvn -Pstart test): brings up the backend replacement, launches the manifest's launcher
 * activity, follows it to the screen it leads to, prints that screen's class and visible texts and
 * writes a picture of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first matching launcher activity is taken; if there is none, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity screen = open(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class));
        while (leaves(screen)) {
            Intent next = nextStarted();
            // The next screen's class is read from the intent's component, so only explicit
            // intents can be followed.
            screen = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        View window = screen.getWindow().getDecorView();
        printTexts(window);
        // The bitmap matches the window's laid-out size, and a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    /** Whether the screen finishes within the splash's wait and a little more. */
    private static boolean leaves(Activity screen) throws InterruptedException {
        // Polls for up to 8000 ms of wall-clock time, idling the main looper every 20 ms; a screen
        // that never finishes costs the full wait and ends the walk.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (screen.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, so a hidden branch is skipped entirely.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses are printed as well, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
