package com.alneto.dating.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alneto.dating.base.VApp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AnalyticsUtils {

    public static OkHttpClient client = new OkHttpClient();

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
        Request.Builder builder = new Request.Builder();
        builder.url(URL);
        // No outcome changes any state; a response is only closed, to free its connection.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

}
