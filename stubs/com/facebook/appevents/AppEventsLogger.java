package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Facebook's AppEventsLogger, an analytics service that is not
 * rebuilt: it logs each event with android.util.Log.
 */
public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    /** Starts logging for the app. */
    public static void activateApp(Application application, String applicationId) {
        Log.i(TAG, "activated " + application.getPackageName());
    }

    /** A logger for the context. */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /** Logs one event. */
    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.i(TAG, eventName + " " + valueToSum + " " + parameters);
    }
}
