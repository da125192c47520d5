package com.android.installreferrer.api;

import android.os.RemoteException;

/**
 * Stand-in for the Install Referrer library's InstallReferrerClient.
 */
public abstract class InstallReferrerClient {
    /** Whether the client is connected to the referrer service. */
    public abstract boolean isReady();

    /** Asks the service for the referrer details. */
    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;
}
