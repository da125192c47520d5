package com.alneto.dating.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.alneto.dating.base.VApp;

import d.d.g0.m;

public class FacebookLogUtils {

    public static m logger;

    public static void logEvent(String eventName, int value, Bundle bundle) {
        // The logger is created on first use from the app context.
        if (null == logger) {
            logger = m.b(VApp.appContext);
        }
        // Events with an empty name or a null bundle are dropped.
        if (!TextUtils.isEmpty(eventName) && null != bundle) {
            logger.a(eventName, value, bundle);
        }
    }
}
