package b.k.a;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Stand-in for the support library's FragmentManager (shrunk b.k.a.k): runs the transactions
 * that it is given on the framework FragmentManager of its activity.
 */
public class k {
    /** The host activity. */
    public Activity q;
    /** Whether the manager is destroyed. */
    public boolean x;
    /** Pending transactions and, for each, whether it is a pop. */
    public ArrayList<a_2> z;
    public ArrayList<Boolean> A;
    /** Whether transactions are being executed. */
    public boolean e;

    public k(Activity host) {
        this.q = host;
    }

    /** Makes ready to execute: not while executing, and with empty pending lists. */
    public void c(boolean allowStateLoss) {
        if (e) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        if (z == null) {
            z = new ArrayList<>();
            A = new ArrayList<>();
        }
    }

    /** Executes the pending transactions now. */
    public void c(ArrayList<a_2> records, ArrayList<Boolean> isPop) {
        for (a_2 record : records) {
            q.getFragmentManager().beginTransaction()
                    .add(record.containerId, record.fragment, record.tag)
                    .commitNow();
        }
    }

    /** Ends an execution. */
    public void e() {
        e = false;
        A.clear();
        z.clear();
    }

    /** Back handling is the framework's; nothing to update. */
    public void q() {
    }

    /** Runs what the framework still has pending. */
    public void i() {
        q.getFragmentManager().executePendingTransactions();
    }

    /** The framework keeps no inactive slots; nothing to trim. */
    public void c() {
    }
}
