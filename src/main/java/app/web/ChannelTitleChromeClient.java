package app.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alneto.dating.ui.ChannelDetailActivity;

/**
 * Shows the page's progress in the screen's progress bar, hidden once the page is done, and the
 * page's title on the toolbar when the launch gave none.
 */
public class ChannelTitleChromeClient extends WebChromeClient {
    public final ChannelDetailActivity activity;

    public ChannelTitleChromeClient(ChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (TextUtils.isEmpty(activity.title)) {
            activity.getSupportActionBar().setTitle(title);
        }
    }
}
