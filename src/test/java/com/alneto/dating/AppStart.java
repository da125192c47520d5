/*
 * Provides a manually run walkthrough of the app's start. It starts a file-backed ChatLiveServer
 * on a free port, points the app at it with the chatlive.server property, and registers the
 * referrer service through PlayStore. It then launches the manifest's launcher activity and the
 * activity that one starts. show prints each screen's visible texts, gathered by collect, and
 * draws its decor view into a PNG under target/.
 */
package com.alneto.dating;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chatlive.ChatLiveServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way Android does, with Robolectric as the host: the server stand-in and the
 * Play Store stand-in first, then the launcher activity and the main looper. It prints each
 * screen with its visible texts and saves a screenshot of it under target/.
 * Run: mvn -q test -Dtest=AppStart (not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Sends Android Log output to stdout, so app logs print alongside the screen dumps.
        ShadowLog.stream = System.out;
        // Port 0 lets the OS choose a free port; the chosen port is read back from the server's
        // address on the next line.
        HttpServer server = ChatLiveServer.start(0, new File("stubs/data"));
        System.setProperty("chatlive.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        // Done before any activity starts, so home finds the referrer service when it reads the
        // referrer.
        PlayStore.install(app, 80837300, "utm_source=app_start&utm_medium=readme");
        try {
            // The launcher activity is resolved from the manifest, so the walkthrough follows
            // whichever activity the manifest declares.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            show(splash, "splash");
            // The main looper is paused under Robolectric; moving its clock two seconds runs the
            // splash's delayed hand-over, which ScreensTest pins at two seconds.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity home = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ViewGroup list = home.findViewById(R.id.channel_list);
            // Waits up to ten seconds for at least two list children. The channel response lands
            // on an OkHttp thread and reaches the list only when the main looper runs the posted
            // work, so each round sleeps and then idles it.
            long end = System.currentTimeMillis() + 10_000;
            while (list.getChildCount() < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            // A further half second and idle let image responses post their bitmaps before the
            // screenshot is taken.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            show(home, "home");
        } finally {
            // A delay of 0 stops the server at once, and the finally stops it even when a screen
            // fails.
            server.stop(0);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen up: " + activity.getClass().getSimpleName() + " -" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped entirely.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; each other text is added as " [text]", in depth-first view
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
