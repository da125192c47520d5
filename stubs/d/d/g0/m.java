package d.d.g0;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Facebook's AppEventsLogger (shrunk d.d.g0.m), an analytics service that is not
 * rebuilt: it logs each event with android.util.Log.
 */
public class m {
    private static final String TAG = "AppEventsLogger";

    /** Starts logging for the app. */
    public static void a(Application application, String applicationId) {
        Log.i(TAG, "activated " + application.getPackageName());
    }

    /** A logger for the context. */
    public static m b(Context context) {
        return new m();
    }

    /** Logs one event. */
    public void a(String eventName, double valueToSum, Bundle parameters) {
        Log.i(TAG, eventName + " " + valueToSum + " " + parameters);
    }
}
