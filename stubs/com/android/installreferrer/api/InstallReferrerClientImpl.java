package com.android.installreferrer.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Install Referrer library's InstallReferrerClientImpl: talks to the Play
 * Store's referrer service through the Binder that its connection receives.
 */
public class InstallReferrerClientImpl extends InstallReferrerClient {
    /** State: 0 idle, 1 connecting, 2 connected, 3 closed. */
    public int mClientState;
    public final Context mApplicationContext;
    /** The referrer service while connected. */
    public IBinder mService;
    public InstallReferrerServiceConnection mServiceConnection;

    public InstallReferrerClientImpl(Context context) {
        this.mApplicationContext = context.getApplicationContext();
    }

    @Override
    public boolean isReady() {
        return mClientState == 2 && mService != null && mServiceConnection != null;
    }

    @Override
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        Bundle request = new Bundle();
        request.putString("package_name", mApplicationContext.getPackageName());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeBundle(request);
            mService.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            return new ReferrerDetails(reply.readBundle(getClass().getClassLoader()));
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** The connection to the referrer service; it tells the listener what happens to it. */
    public final class InstallReferrerServiceConnection implements ServiceConnection {
        private final InstallReferrerStateListener listener;

        public InstallReferrerServiceConnection(InstallReferrerStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = service;
            mClientState = 2;
            listener.onInstallReferrerSetupFinished(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (mServiceConnection != this) {
                // the client has unbound this connection already: nothing to report
                return;
            }
            mService = null;
            mClientState = 0;
            listener.onInstallReferrerServiceDisconnected();
        }
    }
}
