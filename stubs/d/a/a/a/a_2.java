package d.a.a.a;

import android.os.RemoteException;

/**
 * Stand-in for the Install Referrer library's InstallReferrerClient (shrunk d.a.a.a.a).
 */
public abstract class a_2 {
    /** Whether the client is connected to the referrer service. */
    public abstract boolean b();

    /** Asks the service for the referrer details. */
    public abstract d_2 a() throws RemoteException;
}
