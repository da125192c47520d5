/*
 * Registers the Play Store package, its referrer service and that service's bind intent filter in
 * Robolectric's package manager. It also binds the service component to a
 * GetInstallReferrerService that returns the given referrer. Tests call install before starting
 * home, and the version code lets them exercise the library's minimum store version.
 */
package com.alneto.dating;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;

import org.robolectric.shadows.ShadowPackageManager;

/**
 * Installs the Play Store's referrer service stand-in in Robolectric's package manager.
 */
public final class PlayStore {
    public static final ComponentName SERVICE = new ComponentName("com.android.vending",
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService");

    public static void install(Application app, int versionCode, String referrer) {
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        PackageInfo store = new PackageInfo();
        store.packageName = SERVICE.getPackageName();
        // The referrer library checks this against its minimum; InstallReferrerTest shows that
        // 80837300 passes and 80837299 is refused.
        store.versionCode = versionCode;
        packageManager.installPackage(store);
        // The IfNotPresent form keeps a repeated install from registering the service twice.
        packageManager.addServiceIfNotPresent(SERVICE);
        // The client finds the service by this action, so without the filter it would see no
        // service.
        packageManager.addIntentFilterForService(SERVICE,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // From now on, a bindService to this component connects to the given service object.
        shadowOf(app).setComponentNameAndServiceForBindService(SERVICE, new GetInstallReferrerService(referrer));
    }
}
