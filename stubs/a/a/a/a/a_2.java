package a.a.a.a;

import android.util.Log;

/**
 * Stand-in for the Install Referrer library's logging helper (shrunk a.a.a.a.a).
 */
public class a_2 {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
