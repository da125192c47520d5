/*
 * Runs HomeActivity against an OkHttp MockWebServer on 127.0.0.1. Its dispatcher answers three
 * kinds of path: device reports are queued for the test, /img.png returns the image bytes from
 * stubs/data, and the channel path returns whatever channel holds. Every other path gets 404.
 * Responses arrive on OkHttp threads while views change only on the main looper, so waitFor
 * alternates short sleeps with idling the looper until a condition holds.
 */
package com.alneto.dating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alneto.dating.ui.ChannelDetailActivity;
import com.alneto.dating.ui.HomeActivity;
import com.alneto.dating.utils.UserAgent;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Home against a server on 127.0.0.1: the device report and the channel list.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    /**
     * Filled by String.format: %s takes the image url and %% becomes a literal %, so the advert
     * rate reads "2%". spacingLeft "x" is not a number, spacingRight is absent, and the advert has
     * no image urls.
     */
    private static final String CHANNEL = "{\"result\":true,\"data\":{"
            + "\"flsChannel\":{\"title\":\"Test channel\",\"spacingTop\":\"4\",\"spacingLeft\":\"x\"},"
            + "\"bannerList\":[{\"title\":\"Banner one\",\"url\":\"http://127.0.0.1/b1\",\"imgUrl\":\"%s\"}],"
            + "\"advertList\":[{\"title\":\"Advert one\",\"amount\":\"300\",\"interestrate\":\"2%%\",\"url\":\"http://127.0.0.1/a1\"}]}}";

    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher runs on the server's thread, so reports pass through a thread-safe queue that
     * the test polls with a timeout.
     */
    private final BlockingQueue<String> deviceReports = new LinkedBlockingQueue<>();
    /**
     * volatile because the test thread writes it and the dispatcher thread reads it.
     */
    private volatile MockResponse channel;

    @Before
    public void startServer() throws Exception {
        final byte[] image = Files.readAllBytes(Paths.get("stubs/data/banner.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched by prefix because each report carries uuid and action query parameters.
                if (request.getPath().startsWith("/ChatLive/admin/ChatLive/device")) {
                    deviceReports.add(request.getPath());
                    return new MockResponse();
                }
                if (request.getPath().equals("/img.png")) {
                    return new MockResponse().setBody(new Buffer().write(image));
                }
                return request.getPath().equals("/ChatLive/admin/ChatLive/channel") ? channel : new MockResponse().setResponseCode(404);
            }
        });
        server.start(0);
        // Points home's requests at this server; stopServer replaces the value with another local
        // address afterwards.
        System.setProperty("chatlive.server", "http://127.0.0.1:" + server.getPort());
        UserAgent.uuid = null;
    }

    @After
    public void stopServer() throws Exception {
        System.setProperty("chatlive.server", "http://127.0.0.1:9");
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. On timeout it returns quietly, and the
        // caller's assertion then reports the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private HomeActivity startHomeAndWaitFor(String title) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView tvTitle = home.findViewById(R.id.channel_title);
        // contentEquals compares the title with the TextView's CharSequence without converting it
        // first.
        waitFor(() -> title.contentEquals(tvTitle.getText()));
        assertEquals(title, tvTitle.getText().toString());
        return home;
    }

    private static int imageWidth(ImageView view) {
        // The bitmap width tells which drawable is shown: 32 for the served image and 8 for the
        // placeholder.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void firstStartReportsNewAndLaterStartsRestartWithTheSameUuid() throws Exception {
        // A minimal valid channel lets home start cleanly, since this test only checks device
        // reports.
        channel = new MockResponse().setBody("{\"result\":true}");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The first start stores a uuid under "USER"/"UUID" and reports NEW; the second start
        // finds it and reports RESTART with the same uuid.
        String uuid = RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE).getString("UUID", null);
        assertEquals("/ChatLive/admin/ChatLive/device?uuid=" + uuid + "&action=NEW", deviceReports.poll(5, TimeUnit.SECONDS));

        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("/ChatLive/admin/ChatLive/device?uuid=" + uuid + "&action=RESTART", deviceReports.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void channelListShowsTitleBannerAndAdvertAndTapOpensTheDetail() throws Exception {
        channel = new MockResponse().setBody(String.format(CHANNEL, server.url("/img.png")));
        HomeActivity home = startHomeAndWaitFor("Test channel");
        ViewGroup list = home.findViewById(R.id.channel_list);
        // The layout's own first child, plus one banner row and one advert row.
        assertEquals(3, list.getChildCount());
        ImageView banner = list.getChildAt(1).findViewById(R.id.banner_image);
        ImageView advert = list.getChildAt(2).findViewById(R.id.advert_image1);
        // The banner image loads through its own request after the row exists, so the test waits
        // for it separately.
        waitFor(() -> imageWidth(banner) == 32);
        assertEquals(32, imageWidth(banner));
        // an advert without image urls keeps the placeholder
        assertEquals(8, imageWidth(advert));
        assertEquals("Banner one", ((TextView) list.getChildAt(1).findViewById(R.id.banner_title)).getText().toString());
        assertEquals("300", ((TextView) list.getChildAt(2).findViewById(R.id.advert_amount)).getText().toString());
        assertEquals("2%", ((TextView) list.getChildAt(2).findViewById(R.id.advert_rate)).getText().toString());
        // spacing is in dp, and text that is not a number is none
        assertEquals(0, list.getPaddingLeft());
        // 4 dp times the density, truncated like dp in ChannelFragment; at density 1 that is 4 px.
        assertEquals((int) (4 * home.getResources().getDisplayMetrics().density), list.getPaddingTop());

        // Tapping the advert row passes its url and title as the TAG_INFO_URL and TAG_INFO_TITLE
        // extras.
        list.getChildAt(2).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a1", detail.getStringExtra("TAG_INFO_URL"));
        assertEquals("Advert one", detail.getStringExtra("TAG_INFO_TITLE"));
    }

    @Test
    public void refusedResultShowsTheMessageAndMissingListsShowNothing() throws Exception {
        channel = new MockResponse().setBody("{\"result\":false,\"message\":\"Channel closed\"}");
        startHomeAndWaitFor("Channel closed");

        // With result true and no banner or advert list, only the layout's own child stays in the
        // list.
        channel = new MockResponse().setBody("{\"result\":true,\"data\":{\"flsChannel\":{\"title\":\"Empty\"}}}");
        HomeActivity home = startHomeAndWaitFor("Empty");
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.channel_list)).getChildCount());
    }

    @Test
    public void failedRequestShowsThatItFailed() throws Exception {
        // A 500 status and a non-JSON body both end as null data and show the same failure text.
        channel = new MockResponse().setResponseCode(500);
        startHomeAndWaitFor("The channel could not be loaded.");

        channel = new MockResponse().setBody("not json");
        startHomeAndWaitFor("The channel could not be loaded.");
    }
}
