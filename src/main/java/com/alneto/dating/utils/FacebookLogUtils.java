/*
 * Logs app events through one shared AppEventsLogger, which is created from the application
 * context on the first call.
 */
package com.alneto.dating.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.alneto.dating.base.VApp;

import com.facebook.appevents.AppEventsLogger;

public class FacebookLogUtils {

    public static AppEventsLogger logger;

    public static void logEvent(String eventName, int value, Bundle bundle) {
        if (null == logger) {
            logger = AppEventsLogger.newLogger(VApp.appContext);
        }
        // Events with an empty or null name, or a null bundle, are dropped without being logged.
        if (!TextUtils.isEmpty(eventName) && null != bundle) {
            logger.logEvent(eventName, value, bundle);
        }
    }
}
