package com.android.installreferrer.api;

/**
 * Stand-in for the Install Referrer library's InstallReferrerStateListener.
 */
public interface InstallReferrerStateListener {
    /** Setup finished with a response code: 0 ok, 1 service unavailable, 2 not supported, 3 error. */
    void onInstallReferrerSetupFinished(int responseCode);

    /** The service was disconnected. */
    void onInstallReferrerServiceDisconnected();
}
