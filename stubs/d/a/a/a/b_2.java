package d.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Install Referrer library's client (shrunk d.a.a.a.b): talks to the Play
 * Store's referrer service through the Binder that its connection b_3 receives.
 */
public class b_2 extends a_2 {
    /** State: 0 idle, 1 connecting, 2 connected, 3 closed. */
    public int a_5;
    public final Context b;
    /** The referrer service while connected. */
    public IBinder c;
    public b_3 d_4;

    public b_2(Context context) {
        this.b = context.getApplicationContext();
    }

    @Override
    public boolean b() {
        return a_5 == 2 && c != null && d_4 != null;
    }

    @Override
    public d_2 a() throws RemoteException {
        Bundle request = new Bundle();
        request.putString("package_name", b.getPackageName());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeBundle(request);
            c.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            return new d_2(reply.readBundle(getClass().getClassLoader()));
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** The connection to the referrer service; it tells the listener what happens to it. */
    public final class b_3 implements ServiceConnection {
        private final c_2 listener;

        public b_3(c_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            c = service;
            a_5 = 2;
            listener.a(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (d_4 != this) {
                // the client has unbound this connection already: nothing to report
                return;
            }
            c = null;
            a_5 = 0;
            listener.a((Integer) null);
        }
    }
}
