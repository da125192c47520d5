/*
 * Stores the application in static appContext at startup and activates Facebook app event logging
 * for it.
 */
package com.alneto.dating.base;

import android.app.Application;
import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public class VApp extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        AppEventsLogger.activateApp(this,null);
    }

}
