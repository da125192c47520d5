package d.a.a.a;

import android.os.Bundle;

/**
 * Stand-in for the Install Referrer library's ReferrerDetails: what the service answered, with
 * install_referrer among its keys.
 */
public class d_2 {
    public final Bundle a;

    public d_2(Bundle details) {
        this.a = details;
    }
}
