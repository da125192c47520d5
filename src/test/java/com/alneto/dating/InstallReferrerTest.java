/*
 * Exercises home's read of the install referrer through the referrer library's client, with
 * PlayStore registering the store package and service in Robolectric. Events are read back from
 * log messages under the AppEventsLogger tag, leaving out the activation messages. The client's
 * state and connection fields are read directly to check that it ends closed. A static retry
 * counter on HomeActivity is reset before each test.
 */
package com.alneto.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.alneto.dating.ui.HomeActivity;
import com.alneto.dating.utils.FacebookLogUtils;

import com.android.installreferrer.api.InstallReferrerClientImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Home's install referrer read through the Play Store stand-in, and the event that logs it.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // retryCount is static, so it would carry over from one test to the next; resetting it
        // makes the retry cap count from zero.
        HomeActivity.retryCount = 0;
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static List<String> events() {
        // Keeps only logged events by dropping messages that begin with "activated".
        return logs("AppEventsLogger").stream().filter(msg -> !msg.startsWith("activated")).collect(Collectors.toList());
    }

    private static HomeActivity startHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void referrerIsLoggedOnceAndTheClientClosed() {
        PlayStore.install(app, 80837300, "utm_source=test");
        HomeActivity home = startHome();

        // Exactly one event, whose message has the form name, value and bundle text.
        assertEquals(List.of("InstallReferrer 1.0 Bundle[{referrer=utm_source=test}]"), events());
        InstallReferrerClientImpl client = (InstallReferrerClientImpl) home.referrerClient;
        // 3 is the library's closed client state.
        assertEquals(3, client.mClientState);
        // The connection is dropped and unbound exactly once, with nothing still bound.
        assertNull(client.mServiceConnection);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void noStoreOrATooOldOneGivesNoEvent() {
        // No store package is installed at this point, so the client reports the service as
        // unavailable.
        startHome();
        assertTrue(logs("InstallReferrerClient").contains("Install Referrer service unavailable on device."));

        // Version code one below the one the first test installs; the library refuses it, and the
        // state stays 0, which is disconnected.
        PlayStore.install(app, 80837299, "utm_source=test");
        HomeActivity home = startHome();
        assertTrue(logs("InstallReferrerClient").contains("Play Store missing or incompatible. Version 8.3.73 or later required."));
        assertEquals(0, ((InstallReferrerClientImpl) home.referrerClient).mClientState);
        assertTrue(events().isEmpty());
    }

    @Test
    public void refusedBindGivesNoEventAndADisconnectRetriesThreeTimesAtMost() {
        PlayStore.install(app, 80837300, "utm_source=test");
        // declareComponentUnbindable makes bindService fail for this component, so the client logs
        // a blocked connection.
        shadowOf(app).declareComponentUnbindable(PlayStore.SERVICE);
        HomeActivity home = startHome();
        assertTrue(logs("InstallReferrerClient").contains("Connection to service is blocked."));
        assertEquals(0, ((InstallReferrerClientImpl) home.referrerClient).mClientState);

        // Five disconnects, yet the setup message is counted 1 + 3 times: once for home's start
        // plus three retries, so the last two disconnects start nothing.
        for (int i = 0; i < 5; i++) {
            ((InstallReferrerClientImpl) home.referrerClient).mServiceConnection.onServiceDisconnected(PlayStore.SERVICE);
        }
        assertEquals(1 + 3, logs("InstallReferrerClient").stream()
                .filter(msg -> msg.equals("Starting install referrer service setup.")).count());
        assertTrue(events().isEmpty());
    }

    @Test
    public void eventsWithAnEmptyNameOrNoBundleAreDropped() {
        Bundle bundle = new Bundle();
        // An empty name or a null bundle drops the event, while an empty bundle is kept and
        // logged.
        FacebookLogUtils.logEvent("", 1, bundle);
        FacebookLogUtils.logEvent("Opened", 1, null);
        assertTrue(events().isEmpty());
        FacebookLogUtils.logEvent("Opened", 1, bundle);
        assertEquals(List.of("Opened 1.0 Bundle[{}]"), events());
    }
}
