/*
 * Builds the home channel screen from server data. onCreateView inflates the layout, keeps the
 * list and title views, and requests the channel JSON through the shared OkHttp client. The
 * callback parses the body with Gson on OkHttp's background thread and hands the result, or null
 * on any failure, to show. show posts to the main thread before touching views, sets the title and
 * padding, then appends one tappable row per banner and per advert. Each image row starts its own
 * request, and its bitmap comes back through the same main-thread handler.
 */
package app.channel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alneto.dating.R;
import com.alneto.dating.bean.ChatLiveData;
import com.alneto.dating.ui.ChannelDetailActivity;
import com.alneto.dating.utils.AnalyticsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Home's content: the channel that the server serves, its title, banners and adverts. A tap on
 * one opens it in ChannelDetailActivity.
 */
public class ChannelFragment extends Fragment {
    /**
     * Appended as-is to AnalyticsUtils.server(), so the base must not end in a slash or the path
     * gets a doubled one.
     */
    public static final String CHANNEL_PATH = "/ChatLive/admin/ChatLive/channel";

    /**
     * OkHttp callbacks run off the main thread, so every view change in this class is posted
     * through this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in onCreateView; show and add append rows here, so they rely on the view having been
     * created.
     */
    public LinearLayout list;
    public TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_channel, container, false);
        list = root.findViewById(R.id.channel_list);
        tvTitle = root.findViewById(R.id.channel_title);
        // The request starts as soon as the view is built, so the callback may arrive after the
        // fragment has left its activity; show checks for that.
        request(AnalyticsUtils.server() + CHANNEL_PATH, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure ends as null data, just like a non-2xx status or a body that
                // is not channel JSON.
                show(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ChatLiveData data = null;
                // Integer division keeps only the hundreds digit: 200 or 204 gives 2 and is
                // parsed, while 304 gives 3 and 500 gives 5, which leave data null.
                if (response.code() / 100 == 2) {
                    try {
                        // Gson reports malformed text such as "not json" as a JsonSyntaxException,
                        // which is a JsonParseException, so it lands in the catch and is shown as
                        // a failure.
                        data = new Gson().fromJson(new String(response.body().bytes(), StandardCharsets.UTF_8), ChatLiveData.class);
                    } catch (JsonParseException e) {
                        // not channel data: shown as a failed request
                    }
                }
                // Runs for 2xx and non-2xx responses alike, so a response whose body was never
                // read is still released.
                response.close();
                show(data);
            }
        });
        return root;
    }

    /**
     * Shared by the channel request and every image request: it builds a plain GET and enqueues
     * it, so the callback runs on an OkHttp thread and not the main thread.
     */
    public static void request(String url, Callback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        AnalyticsUtils.client.newCall(builder.build()).enqueue(callback);
    }

    /**
     * Shows the data on the main thread: a null data means the request failed, and a false
     * result shows the server's message. Missing parts show nothing.
     */
    public void show(final ChatLiveData data) {
        mainHandler.post(new Runnable() {
            public void run() {
                final Activity activity = getActivity();
                // getActivity is null once the fragment is detached; returning here keeps a late
                // response from inflating rows or setting text with no activity.
                if (activity == null) {
                    return;
                }
                if (data == null) {
                    tvTitle.setText(R.string.channel_failed);
                    return;
                }
                // For example {"result":false,"message":"Channel closed"} sets the title to
                // "Channel closed" and adds no rows.
                if (!data.result) {
                    tvTitle.setText(data.message);
                    return;
                }
                // A true result without data leaves the title as the layout set it and adds
                // nothing.
                if (data.data == null) {
                    return;
                }
                ChatLiveData.DataBean.FlsChannelBean channel = data.data.flsChannel;
                if (channel != null) {
                    tvTitle.setText(channel.title);
                    // The bottom padding is always 0. Each side goes through dp, so spacingTop "4"
                    // at density 2 gives 8 px, while a missing or non-numeric side gives 0.
                    list.setPadding(dp(channel.spacingLeft), dp(channel.spacingTop), dp(channel.spacingRight), 0);
                }
                LayoutInflater inflater = activity.getLayoutInflater();
                // Banners are appended before adverts and after any children the list already
                // holds, so rows keep the server's order within each group.
                if (data.data.bannerList != null) {
                    for (ChatLiveData.DataBean.BannerListBean banner : data.data.bannerList) {
                        // Inflated with the list as parent only so it gets the list's layout
                        // params; passing false leaves attaching to add.
                        View item = inflater.inflate(R.layout.item_banner, list, false);
                        ((TextView) item.findViewById(R.id.banner_title)).setText(banner.title);
                        loadImage(item.findViewById(R.id.banner_image), banner.imgUrl);
                        add(item, banner.url, banner.title);
                    }
                }
                if (data.data.advertList != null) {
                    for (ChatLiveData.DataBean.AdvertListBean advert : data.data.advertList) {
                        View item = inflater.inflate(R.layout.item_advert, list, false);
                        ((TextView) item.findViewById(R.id.advert_title)).setText(advert.title);
                        ((TextView) item.findViewById(R.id.advert_amount)).setText(advert.amount);
                        ((TextView) item.findViewById(R.id.advert_rate)).setText(advert.interestrate);
                        loadImage(item.findViewById(R.id.advert_image1), advert.imgUrl1);
                        loadImage(item.findViewById(R.id.advert_image2), advert.imgUrl2);
                        // The advert's title is both the row text and the detail screen's title.
                        add(item, advert.url, advert.title);
                    }
                }
            }
        });
    }

    /**
     * The click listener captures this row's url and title, which may be null; the row is attached
     * only after its listener is set.
     */
    public void add(View item, final String url, final String title) {
        item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChannelDetailActivity.Launcher.launch(v.getContext(), url, title);
            }
        });
        list.addView(item);
    }

    /**
     * Shows the placeholder, then the image at the url once it has loaded.
     */
    public void loadImage(final ImageView view, String url) {
        // Set before the null check, so a row whose url is null, whose request fails, or whose
        // body is not an image keeps the placeholder.
        view.setImageResource(R.drawable.placeholder);
        if (url == null) {
            return;
        }
        request(url, new Callback() {
            // A failed image request changes nothing, so the placeholder stays.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                // decodeByteArray returns null for bytes that are not a decodable image, such as
                // an error page, and that case posts nothing.
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    // Posted because setImageBitmap must run on the main thread, while this
                    // callback runs on an OkHttp thread.
                    mainHandler.post(new Runnable() {
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    /**
     * A spacing in dp, as pixels; text that is not a number counts as no spacing.
     */
    public int dp(String value) {
        // A side missing from the JSON, such as an absent spacingRight, arrives as null and gives
        // no padding.
        if (value == null) {
            return 0;
        }
        try {
            // applyDimension multiplies by the display density and the cast truncates: "1.5" at
            // density 1.5 gives 2.25, so 2 px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(value),
                    getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
