package com.alneto.dating.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alneto.dating.R;

import java.util.HashMap;

/**
 * Splash screen that shows the guide image and then hands off to HomeActivity.
 */
public final class LaunchActivity extends AppCompatActivity {
    public HashMap viewCache;
    public final Handler handler = new Handler();

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ImageView imageView=(ImageView)findCachedView(R.id.splash_iv_guide);
        imageView.setVisibility(View.VISIBLE);
        // After 2000 ms this opens HomeActivity and finishes itself, so back does not return to
        // the splash. The post is removed when the splash is destroyed, so leaving early opens nothing.
        handler.postDelayed(new Runnable() {
            public final void run() {
                LaunchActivity.this.startActivity(new Intent(LaunchActivity.this, HomeActivity.class));
                LaunchActivity.this.finish();
            }
        }, 2000L);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Memoizes findViewById per id. A null result is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
