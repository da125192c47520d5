package g;

import java.io.IOException;

/**
 * Stand-in for OkHttp's Callback (shrunk g.f).
 */
public interface f_2 {
    void onFailure(e_2 call, IOException e);

    void onResponse(e_2 call, e0 response) throws IOException;
}
