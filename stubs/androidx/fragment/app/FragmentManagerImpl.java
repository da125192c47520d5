package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Stand-in for the support library's FragmentManagerImpl: runs the transactions that it is given
 * on the framework FragmentManager of its activity.
 */
public class FragmentManagerImpl {
    /** The host activity. */
    public Activity mHost;
    /** Whether the manager is destroyed. */
    public boolean mDestroyed;
    /** Pending transactions and, for each, whether it is a pop. */
    public ArrayList<BackStackRecord> mTmpRecords;
    public ArrayList<Boolean> mTmpIsPop;
    /** Whether transactions are being executed. */
    public boolean mExecutingActions;

    public FragmentManagerImpl(Activity host) {
        this.mHost = host;
    }

    /** Makes ready to execute: not while executing, and with empty pending lists. */
    public void ensureExecReady(boolean allowStateLoss) {
        if (mExecutingActions) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        if (mTmpRecords == null) {
            mTmpRecords = new ArrayList<>();
            mTmpIsPop = new ArrayList<>();
        }
    }

    /** Executes the pending transactions now. */
    public void removeRedundantOperationsAndExecute(ArrayList<BackStackRecord> records, ArrayList<Boolean> isPop) {
        for (BackStackRecord record : records) {
            mHost.getFragmentManager().beginTransaction()
                    .add(record.containerId, record.fragment, record.tag)
                    .commitNow();
        }
    }

    /** Ends an execution. */
    public void cleanupExec() {
        mExecutingActions = false;
        mTmpIsPop.clear();
        mTmpRecords.clear();
    }

    /** Back handling is the framework's; nothing to update. */
    public void updateOnBackPressedCallbackEnabled() {
    }

    /** Runs what the framework still has pending. */
    public void doPendingDeferredStart() {
        mHost.getFragmentManager().executePendingTransactions();
    }

    /** The framework keeps no inactive slots; nothing to trim. */
    public void burpActive() {
    }
}
