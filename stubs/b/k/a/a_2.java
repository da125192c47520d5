package b.k.a;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Stand-in for the support library's BackStackRecord (shrunk b.k.a.a): one add of a fragment.
 */
public class a_2 {
    /** The manager that runs it. */
    public final k r;
    /** Whether it is added to the back stack. */
    public boolean h;
    int containerId;
    Fragment fragment;
    String tag;

    public a_2(k manager) {
        this.r = manager;
    }

    /** Adds the fragment to the container; only the add command (1) is used. */
    public void a(int containerId, Fragment fragment, String tag, int command) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
    }

    /** Hands itself to the pending lists; true as there is something to run. */
    public boolean a(ArrayList<a_2> records, ArrayList<Boolean> isPop) {
        records.add(this);
        isPop.add(false);
        return true;
    }
}
