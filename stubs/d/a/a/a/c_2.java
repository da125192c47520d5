package d.a.a.a;

/**
 * Stand-in for the Install Referrer library's InstallReferrerStateListener (shrunk d.a.a.a.c).
 */
public interface c_2 {
    /** Setup finished with a response code: 0 ok, 1 service unavailable, 2 not supported, 3 error. */
    void a(int responseCode);

    /** The service was disconnected. */
    void a(Integer unused);
}
