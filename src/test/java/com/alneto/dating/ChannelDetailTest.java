/*
 * Checks the detail screen as the channel list opens it. launch builds a plain activity, calls
 * ChannelDetailActivity.Launcher.launch on it, takes the intent that was started, and builds the
 * detail activity from that intent. The tests then call the WebView's chrome and web clients
 * directly through ShadowWebView, because no page really loads. They read back the toolbar, the
 * progress bar, the started intents and the log.
 */
package com.alneto.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import com.alneto.dating.ui.ChannelDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The channel detail screen, started as the channel list starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelDetailTest {

    /**
     * Going through Launcher keeps the intent's extra keys the same as the real caller uses; a
     * null title is passed on unchanged.
     */
    private static ChannelDetailActivity launch(String url, String title) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelDetailActivity.Launcher.launch(list, url, title);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ChannelDetailActivity.class, intent).setup().get();
    }

    /**
     * String.valueOf turns a null toolbar title into "null" instead of throwing.
     */
    private static String toolbarTitle(ChannelDetailActivity detail) {
        return String.valueOf(((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void loadsTheUrlUnderTheTitleAndUpFinishes() {
        ChannelDetailActivity detail = launch("http://127.0.0.1/offer", "Offer");
        WebView web = detail.findViewById(R.id.info_web_view);
        // Robolectric records the url given to loadUrl instead of loading it.
        assertEquals("http://127.0.0.1/offer", shadowOf(web).getLastLoadedUrl());
        assertEquals("Offer", toolbarTitle(detail));

        // Up arrives as the android.R.id.home menu item, and handling it must finish the screen.
        assertTrue(shadowOf(detail).clickMenuItem(android.R.id.home));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void progressShowsUntilDoneAndThePageTitleFillsOnlyAMissingTitle() {
        ChannelDetailActivity detail = launch("http://127.0.0.1/offer", null);
        WebView web = detail.findViewById(R.id.info_web_view);
        ShadowWebView shadow = shadowOf(web);
        ProgressBar progress = detail.findViewById(R.id.progress_bar);

        // Progress of 40 keeps the bar visible, while 100 or more hides it with GONE.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // This screen was launched with a null title, so the page's title fills the toolbar.
        shadow.getWebChromeClient().onReceivedTitle(web, "Page title");
        assertEquals("Page title", toolbarTitle(detail));

        // A second screen launched with a title shows that the page title never replaces a given
        // one.
        ChannelDetailActivity titled = launch("http://127.0.0.1/offer", "Offer");
        WebView titledWeb = titled.findViewById(R.id.info_web_view);
        shadowOf(titledWeb).getWebChromeClient().onReceivedTitle(titledWeb, "Page title");
        assertEquals("Offer", toolbarTitle(titled));
    }

    @Test
    public void webLinksStayAndOtherSchemesGoToTheirApp() {
        ChannelDetailActivity detail = launch("http://127.0.0.1/offer", "Offer");
        WebView web = detail.findViewById(R.id.info_web_view);
        ShadowWebView shadow = shadowOf(web);

        // Returning false lets the WebView load https itself, and no intent is started.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://127.0.0.1/next"));
        assertNull(shadowOf(detail).getNextStartedActivity());

        // A scheme other than http, https or intent becomes ACTION_VIEW with the whole url as its
        // data.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=com.example"));
        Intent market = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example", market.getDataString());

        // Parsed with URI_INTENT_SCHEME, so the package named in the #Intent part becomes the
        // intent's package.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web,
                "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"));
        assertEquals("com.example.scanner", shadowOf(detail).getNextStartedActivity().getPackage());

        // with no app for the link the screen stays up
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves. The client catches it, logs a warning and still returns true.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:123"));
        assertFalse(detail.isFinishing());
        assertEquals("No app for tel:123", ShadowLog.getLogsForTag("ChannelWebViewClient").get(0).msg);
    }
}
