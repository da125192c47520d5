package g;

import okhttp3.OkHttpClient;

/**
 * Stand-in for OkHttp's OkHttpClient (shrunk g.z): the real okhttp3 client.
 */
public class z extends OkHttpClient {
}
