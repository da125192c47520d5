package g;

/**
 * Stand-in for OkHttp's Call (shrunk g.e).
 */
public interface e_2 {
    /** Runs the call in the background and hands the outcome to the callback. */
    void a(f_2 callback);
}
