package g;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * Stand-in for OkHttp's RealCall (shrunk g.b0): an okhttp3 call.
 */
public final class b0 implements e_2 {
    private final Call call;

    private b0(Call call) {
        this.call = call;
    }

    /** A new call of the request on the client. */
    public static b0 a(z client, c0 request, boolean forWebSocket) {
        return new b0(client.newCall(request.request));
    }

    @Override
    public void a(final f_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(b0.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.onResponse(b0.this, new e0(response));
            }
        });
    }
}
