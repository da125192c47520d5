package g;

import okhttp3.Request;

/**
 * Stand-in for OkHttp's Request (shrunk g.c0): holds an okhttp3 request.
 */
public final class c0 {
    final Request request;

    c0(Request request) {
        this.request = request;
    }

    /** Stand-in for Request.Builder. */
    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        /** Sets the url. */
        public a_2 a(String url) {
            builder.url(url);
            return this;
        }

        /** Builds the request. */
        public c0 a() {
            return new c0(builder.build());
        }
    }
}
