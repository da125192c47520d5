package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Stand-in for the support library's BackStackRecord: one add of a fragment.
 */
public class BackStackRecord {
    /** The manager that runs it. */
    public final FragmentManagerImpl mManager;
    /** Whether it is added to the back stack. */
    public boolean mAddToBackStack;
    int containerId;
    Fragment fragment;
    String tag;

    public BackStackRecord(FragmentManagerImpl manager) {
        this.mManager = manager;
    }

    /** Adds the fragment to the container; only the add command (1) is used. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int command) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
    }

    /** Hands itself to the pending lists; true as there is something to run. */
    public boolean generateOps(ArrayList<BackStackRecord> records, ArrayList<Boolean> isPop) {
        records.add(this);
        isPop.add(false);
        return true;
    }
}
