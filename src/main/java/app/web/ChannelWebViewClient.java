package app.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alneto.dating.ui.ChannelDetailActivity;

import java.net.URISyntaxException;

/**
 * Keeps http and https links in the web view, and hands a link of any other scheme (market:,
 * intent:, tel:, ...) to the app that handles it.
 */
public class ChannelWebViewClient extends WebViewClient {
    public final ChannelDetailActivity activity;

    public ChannelWebViewClient(ChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            Intent intent = "intent".equalsIgnoreCase(scheme)
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | URISyntaxException e) {
            Log.w("ChannelWebViewClient", "No app for " + url, e);
        }
        return true;
    }
}
