package com.android.installreferrer.api;

import android.os.Bundle;

/**
 * Stand-in for the Install Referrer library's ReferrerDetails: what the service answered, with
 * install_referrer among its keys.
 */
public class ReferrerDetails {
    public final Bundle mOriginalBundle;

    public ReferrerDetails(Bundle details) {
        this.mOriginalBundle = details;
    }
}
