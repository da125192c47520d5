package g;

import okhttp3.Response;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for OkHttp's Response (shrunk g.e0): holds an okhttp3 response.
 */
public final class e0 implements Closeable {
    private final Response response;

    e0(Response response) {
        this.response = response;
    }

    /** The HTTP status code. */
    public int a() {
        return response.code();
    }

    /** The whole body; reading it closes the response. */
    public byte[] b() throws IOException {
        return response.body().bytes();
    }

    /** Closes the body and frees its connection. */
    @Override
    public void close() {
        response.close();
    }
}
