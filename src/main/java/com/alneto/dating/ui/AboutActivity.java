/*
 * Shows a fixed about screen under a toolbar whose up arrow closes it; start() launches it from
 * any context.
 */
package com.alneto.dating.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alneto.dating.R;
import com.alneto.dating.utils.StatusBarUtils;

public final class AboutActivity extends AppCompatActivity {

    public static final void start(Context context) {
        final Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // Every item returns true and so counts as handled, but only the home item finishes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        StatusBarUtils.setStatusBarColor(this,R.attr.colorPrimaryDark);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        // The support action bar exists here because the toolbar was installed on the line before.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setTitle("ABOUT");
        final TextView tvVersion = findViewById(R.id.tvVersion);
        // The version text is a literal, so it does not follow the app's package version.
        tvVersion.setText("1.0.1");
    }
}
