/*
 * Hosts the main screen: a left drawer with menu, close and about buttons, and a ChannelFragment
 * added to the main container during onCreate. Creation also starts a connection to the Play Store
 * install referrer service; a successful setup reads the referrer, logs it as a Facebook event
 * when non-empty, then closes the client. A lost service connection restarts setup with a new
 * client, at most three times per process because the counter is static.
 */
package com.alneto.dating.ui;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;

import app.channel.ChannelFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alneto.dating.R;
import com.alneto.dating.utils.AnalyticsUtils;
import com.alneto.dating.utils.FacebookLogUtils;
import com.alneto.dating.utils.StatusBarUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.commons.InstallReferrerCommons;

import java.util.List;

public class HomeActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    /**
     * Replaced by a fresh client on every setup attempt and later closed by readInstallReferrer.
     */
    public InstallReferrerClient referrerClient;

    /**
     * Counts restarts after service disconnection; being static it is shared by all instances and
     * nothing here resets it.
     */
    public static int retryCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        drawerLayout = findViewById(R.id.drawerLayout);

        StatusBarUtils.setStatusBarColor(this,R.attr.colorPrimaryDark);
        startInstallReferrerSetup();
        FragmentManagerImpl fragmentManager = getSupportFragmentManager();
        // The add is built directly on a back stack record, using op 1 with no tag, into the
        // main_fragment container.
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        Fragment fragment = new ChannelFragment();
        fragment.setArguments(new Bundle());
        transaction.doAddOp(R.id.main_fragment, fragment, null, 1);
        // run the transaction right away
        if (transaction.mAddToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        FragmentManagerImpl manager = transaction.mManager;
        // With no host or a destroyed manager, nothing below runs and the fragment is never added.
        if (manager.mHost != null && !manager.mDestroyed) {
            manager.ensureExecReady(true);
            // Ops execute only when generateOps reports some; cleanupExec sits in finally so the
            // executing state is reset even if execution throws.
            if (transaction.generateOps(manager.mTmpRecords, manager.mTmpIsPop)) {
                manager.mExecutingActions = true;
                try {
                    manager.removeRedundantOperationsAndExecute(manager.mTmpRecords, manager.mTmpIsPop);
                } finally {
                    manager.cleanupExec();
                }
            }
            // These run whether or not any ops were generated, as long as the manager is usable.
            manager.updateOnBackPressedCallbackEnabled();
            manager.doPendingDeferredStart();
            manager.burpActive();
        }
        AnalyticsUtils.reportDevice();
    }

    @Override
    public void onBackPressed() {
        // Gravity.LEFT matches the value used by the menu and close buttons, so back acts on the
        // same drawer. Default back handling runs only when there is no drawer view or its check
        // fails.
        View drawerView = drawerLayout.findDrawerWithGravity(Gravity.LEFT);
        if(drawerView != null && drawerLayout.isDrawerOpen(drawerView)){
              drawerLayout.closeDrawer(Gravity.LEFT);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * One handler serves four buttons; the binding class routes each of their clicks here.
     */
    @OnClick({R.id.btnCloseDrawerLayout, R.id.btnMenu, R.id.btnCloseDrawerLayout2, R.id.btnAbout})
    @SuppressLint({"RtlHardcoded"})
    public void onClick(View view) {
        switch (view.getId()) {
            // With no return or break, the About case falls into the close cases, so opening About
            // also closes the drawer.
            case R.id.btnAbout: {
                AboutActivity.start(this);
            }
            case R.id.btnCloseDrawerLayout:
            case R.id.btnCloseDrawerLayout2: {
                drawerLayout.closeDrawer(Gravity.LEFT);
                return;
            }
            case R.id.btnMenu: {
                View drawerView = drawerLayout.findDrawerWithGravity(Gravity.LEFT);
                if(drawerView == null){
                    // The layout must contain a drawer with gravity LEFT, otherwise pressing the menu
                    // button throws.
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.LEFT));
                }else{
                    drawerLayout.openDrawer(drawerView, true);
                    return;
                }
            }
        }
    }

    /**
     * Static and given the activity, so the listener can call it with HomeActivity.this. It reads
     * the referrer first and closes the client afterwards, including when the read throws
     * RemoteException.
     */
    public static void readInstallReferrer(HomeActivity activity) {
        try {
            // Reads the install_referrer string from the details' bundle; an event is sent only
            // when it is not empty.
            String referrerUrl = activity.referrerClient.getInstallReferrer().mOriginalBundle.getString("install_referrer");
            if(!referrerUrl.isEmpty() ){
                Bundle bundle = new Bundle();
                bundle.putString("referrer", referrerUrl);
                // Event named InstallReferrer with value 1, carrying the referrer string under the
                // key referrer.
                FacebookLogUtils.logEvent("InstallReferrer", 1, bundle);
            }
        }catch(RemoteException e){

        }

        // Closing sets state 3, which startInstallReferrerSetup treats as closed and not reusable,
        // then unbinds any live connection and drops the service.
        InstallReferrerClientImpl client = (InstallReferrerClientImpl) activity.referrerClient;
        client.mClientState = 3;
        if (client.mServiceConnection != null) {
            InstallReferrerCommons.logVerbose("InstallReferrerClient", "Unbinding from service.");
            client.mApplicationContext.unbindService(client.mServiceConnection);
            client.mServiceConnection = null;
        }

        client.mService = null;
    }

    /**
     * Creates a new client, stores it on the activity, then tries to bind the referrer service,
     * reporting through the listener: 0 when the client is already ready, 1 when binding is
     * refused, 2 when the service is absent or the Play Store is unsuitable, 3 when the client is
     * connecting or closed.
     */
    public final void startInstallReferrerSetup() {
        InstallReferrerClientImpl referrerClient = new InstallReferrerClientImpl(this);
        this.referrerClient = referrerClient;
        InstallReferrerStateListener listener = new InstallReferrerStateListener() {

            // Only code 0 leads anywhere, to reading the referrer; every other code just returns
            // without retrying.
            public void onInstallReferrerSetupFinished(int responseCode) {
               switch (responseCode) {
                    case 0:
                        HomeActivity.readInstallReferrer(HomeActivity.this);
                        return;
                    case 1:
                        return;
                    case 2:
                        return;
                    default:
                        return;
                }
            }


            public void onInstallReferrerServiceDisconnected() {
                // With retryCount at 0, three disconnections each restart setup as it climbs to 3;
                // a fourth finds 3 and does nothing.
                if(HomeActivity.retryCount>= 3){

                }else{
                    HomeActivity.this.startInstallReferrerSetup();
                    HomeActivity.retryCount += 1;
                }

            }
        };

        // connect to the Play Store install referrer service
        if (referrerClient.isReady()) {
            InstallReferrerCommons.logVerbose("InstallReferrerClient", "Service connection is valid. No need to re-initialize.");
            listener.onInstallReferrerSetupFinished(0);
            return;
        }
        // State 1 (connecting) and state 3 (closed) skip binding and end with code 3; any other
        // state goes on to bind.
        int state = referrerClient.mClientState;
        String message;
        if (state == 1) {
            message = "Client is already in the process of connecting to the service.";
        } else {
            if (state != 3) {
                InstallReferrerCommons.logVerbose("InstallReferrerClient", "Starting install referrer service setup.");
                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                intent.setComponent(new ComponentName("com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                // The first resolved service must come from the Play Store package and have a
                // class name; a null or empty result goes straight to code 2.
                List<ResolveInfo> services = referrerClient.mApplicationContext.getPackageManager().queryIntentServices(intent, 0);
                ServiceInfo serviceInfo;
                if (services != null && !services.isEmpty() && (serviceInfo = services.get(0).serviceInfo) != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        PackageManager packageManager = referrerClient.mApplicationContext.getPackageManager();
                        boolean compatible;
                        try {
                            // The Play Store must report a versionCode of at least 80837300; a
                            // missing package counts as incompatible and also ends in code 2.
                            compatible = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300;
                        } catch (PackageManager.NameNotFoundException e) {
                            compatible = false;
                        }
                        if (compatible) {
                            Intent bindIntent = new Intent(intent);
                            InstallReferrerClientImpl.InstallReferrerServiceConnection connection = referrerClient.new InstallReferrerServiceConnection(listener);
                            referrerClient.mServiceConnection = connection;
                            // On a successful bind the method returns without calling the listener
                            // here, leaving any report to the connection that holds it.
                            if (referrerClient.mApplicationContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)) {
                                InstallReferrerCommons.logVerbose("InstallReferrerClient", "Service was bonded successfully.");
                                return;
                            }
                            InstallReferrerCommons.logWarn("InstallReferrerClient", "Connection to service is blocked.");
                            referrerClient.mClientState = 0;
                            listener.onInstallReferrerSetupFinished(1);
                            return;
                        }
                    }
                    InstallReferrerCommons.logWarn("InstallReferrerClient",
                            "Play Store missing or incompatible. Version 8.3.73 or later required.");
                    referrerClient.mClientState = 0;
                } else {
                    referrerClient.mClientState = 0;
                    InstallReferrerCommons.logVerbose("InstallReferrerClient", "Install Referrer service unavailable on device.");
                }
                // Reached from both unsuitable branches, so any missing, mismatched or outdated
                // service yields code 2 with state reset to 0.
                listener.onInstallReferrerSetupFinished(2);
                return;
            }
            message = "Client was already closed and can't be reused. Please create another instance.";
        }
        InstallReferrerCommons.logWarn("InstallReferrerClient", message);
        // Code 3 covers both the connecting and the closed state; only the logged message tells
        // them apart.
        listener.onInstallReferrerSetupFinished(3);
    }



}
