/*
 * Shows a web page inside the app under a toolbar titled from the launching intent.
 * Launcher.launch packs a URL and a title as extras; onCreate reads them back by the same keys,
 * sets up the toolbar and a JavaScript-enabled WebView, attaches title and page clients given this
 * activity, then loads the URL. Views can be fetched through a small per-activity cache.
 */
package com.alneto.dating.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.web.ChannelTitleChromeClient;
import app.web.ChannelWebViewClient;

import com.alneto.dating.R;
import com.alneto.dating.utils.StatusBarUtils;

import java.util.HashMap;

public final class ChannelDetailActivity extends AppCompatActivity {
    public static final HashMap<String, Integer> tagIds;
    public static final  Launcher companion;
    /**
     * Raw map from view id to view, created lazily on the first findCachedView call.
     */
    public HashMap viewCache;
    public String title;
    public Toolbar toolbar;
    public String url;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_detail);
        StatusBarUtils.setStatusBarColor(this,R.attr.colorPrimaryDark);
        // These keys must match the ones Launcher.launch writes; a missing extra leaves url or
        // title null.
        this.url = getIntent().getStringExtra("TAG_INFO_URL");
        this.title = getIntent().getStringExtra("TAG_INFO_TITLE");
        this.toolbar = findViewById(R.id.toolbar);
        this.progressBar = findViewById(R.id.progress_bar);
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = this.getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setTitle(this.title);
        final WebView web = (WebView) this.findCachedView(R.id.info_web_view);
        final WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // No-cache mode makes every load fetch from the network instead of reusing cached content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        web.setWebChromeClient(new ChannelTitleChromeClient(this));
        web.setWebViewClient(new ChannelWebViewClient(this));
        // Loading comes after both clients are attached, so they receive the events of this first
        // page.
        web.loadUrl(this.url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported handled; only the up arrow finishes the screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    static{
        tagIds = new HashMap<>();

        companion = null;
    }

    /**
     * Looks a view up once and then serves it from the map; an id with no view stores null, which
     * reads the same as a miss, so it is looked up again on each call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap<>();
        }
        View v = (View) this.viewCache.get(id);
        if (v == null) {
            v = this.findViewById(id);
            this.viewCache.put(id, v);
        }
        return v;
    }

    public static final class Launcher {
        public static final void launch(Context context, String url, String title) {
            final Intent intent = new Intent(context, ChannelDetailActivity.class);
            intent.putExtra("TAG_INFO_URL", url);
            intent.putExtra("TAG_INFO_TITLE", title);
            context.startActivity(intent);
        }
    }
}
