/*
 * Gives the app a random identifier that is kept across launches in the USER preferences under
 * UUID and cached in memory after the first call.
 */
package com.alneto.dating.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alneto.dating.base.VApp;

import java.util.UUID;

public class UserAgent {
    /**
     * Volatile, so that the first null check, made outside the lock, sees a value written inside
     * the lock.
     */
    public static volatile String uuid;

    public static String getUuid() {
        if (null == uuid) {
            synchronized (UserAgent.class) {
                // Checked again under the lock, so two threads that both saw null create just one
                // identifier.
                if (null == uuid) {
                    String lastUuid = VApp.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE).getString("UUID", "");
                    if (TextUtils.isEmpty(lastUuid)) {
                        uuid = UUID.randomUUID().toString();
                        SharedPreferences.Editor editor = VApp.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE).edit();
                        editor.putString("UUID", uuid);
                        editor.apply();
                    } else {
                        uuid = lastUuid;
                    }
                    return uuid;
                }
            }
        }
        return uuid;
    }
}
