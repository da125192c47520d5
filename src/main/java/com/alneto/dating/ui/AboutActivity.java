package com.alneto.dating.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.b.k.a_2;
import b.b.k.h_2;

import com.alneto.dating.R;
import com.alneto.dating.utils.StatusBarUtils;

public final class AboutActivity extends h_2 {

    /**
     * Adds no new-task flag to the intent, so the context passed in should be an Activity.
     */
    public static final void start(Context context) {
        final Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns true for every item, so all menu selections count as handled. Only the home item
     * closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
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
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);

        a_2 supportActionBar = i();

        a_2 supportActionBar2 = i();

        final a_2 supportActionBar3 = i();


        supportActionBar.c(true);
        supportActionBar2.d(true);
        supportActionBar3.a("ABOUT");
        // The version text is a fixed literal and is not read from the package.
        final TextView tvVersion = (TextView) findViewById(R.id.tvVersion);
        tvVersion.setText("1.0.1");
    }
}
