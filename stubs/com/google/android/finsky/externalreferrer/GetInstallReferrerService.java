package com.google.android.finsky.externalreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Stand-in for the Play Store's install referrer service, which cannot be had here: a Binder
 * that answers every request with the referrer it was given.
 */
public class GetInstallReferrerService extends Binder {
    private final String referrer;

    public GetInstallReferrerService(String referrer) {
        this.referrer = referrer;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        reply.writeBundle(details);
        return true;
    }
}
