package com.alneto.dating.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alneto.dating.base.VApp;

import g.b0;
import g.c0;
import g.e0;
import g.e_2;
import g.f_2;
import g.z;

import java.io.IOException;

public class AnalyticsUtils {

    public static z client = new z();

    /**
     * The server's address: the system property chatlive.server, else the production server.
     */
    public static String server() {
        return System.getProperty("chatlive.server", "http://203.0.113.10");
    }

    /**
     * Reports the device to the server, marking the first launch as NEW and later ones as RESTART.
     */
    public static void reportDevice() {
        String action = "RESTART";
       // FIRST defaults to true when absent, so only the first run after install or cleared data
       // reports NEW. The flag is cleared before sending, so a failed request never reports NEW
       // again.
       if (VApp.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE).getBoolean("FIRST", true)) {
           SharedPreferences.Editor editor = VApp.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE).edit();
           editor.putBoolean("FIRST", false);
           editor.apply();

           action = "NEW";
       }
        String URL = server() + "/ChatLive/admin/ChatLive/device?uuid=" + UserAgent.getUuid() + "&action=" + action;
        c0.a_2 url = new c0.a_2();
        url.a(URL);
        // No outcome changes any state; a response is only closed, to free its connection.
        b0.a(client, url.a(), false).a(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {

            }

            @Override
            public void onResponse(e_2 call, e0 response) {
                response.close();
            }
        });
    }

}
