/*
 * Drives the splash, the home drawer and the about screen under Robolectric. The main looper is
 * paused, so queued work and delays advance only when a test idles it. click idles after every
 * tap, and the splash test moves the clock in two steps to pin the hand-over at two seconds.
 */
package com.alneto.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;
import android.widget.TextView;

import com.alneto.dating.ui.AboutActivity;
import com.alneto.dating.ui.HomeActivity;
import com.alneto.dating.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // butterknife takes the next click only after the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashShowsGuideThenHandsOverToHomeAfterTwoSeconds() {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_iv_guide).getVisibility());
        // At 1900 ms the delay has not yet run, so the splash is still up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());

        // The remaining 100 ms reaches 2000 ms, at which point the splash starts home and
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuOpensTheLeftDrawerAndCloseOrBackClosesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View drawer = home.drawerLayout.findDrawerWithGravity(Gravity.LEFT);
        assertFalse(home.drawerLayout.isDrawerOpen(drawer));

        // Each of the two close buttons is tried in turn, and the menu button reopens the drawer
        // before each one.
        for (int close : new int[] {R.id.btnCloseDrawerLayout, R.id.btnCloseDrawerLayout2}) {
            click(home, R.id.btnMenu);
            assertTrue(home.drawerLayout.isDrawerOpen(drawer));
            assertTrue(drawer.isShown());
            click(home, close);
            assertFalse(home.drawerLayout.isDrawerOpen(drawer));
        }

        click(home, R.id.btnMenu);
        // The first back closes the open drawer and keeps home; only the second back finishes it.
        home.onBackPressed();
        assertFalse(home.drawerLayout.isDrawerOpen(drawer));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutFromTheDrawerShowsTitleAndVersionAndUpFinishes() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.btnMenu);
        click(home, R.id.btnAbout);
        // Choosing About also closes the drawer before the next screen starts.
        assertFalse(home.drawerLayout.isDrawerOpen(home.drawerLayout.findDrawerWithGravity(Gravity.LEFT)));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // The title and version are read as text, so a change to the resources or to the version
        // name breaks these checks.
        assertEquals("ABOUT", ((Toolbar) about.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("1.0.1", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        // The window's status bar is coloured with colorPrimaryDark.
        assertEquals(about.getColor(R.color.colorPrimaryDark), about.getWindow().getStatusBarColor());
        assertTrue(shadowOf(about).clickMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }
}
