package androidx.fragment.app;

import android.os.Bundle;

/**
 * Stand-in for the support library's Fragment: the framework Fragment.
 */
public class Fragment extends android.app.Fragment {
    /** Sets the arguments. */
    public void e(Bundle args) {
        setArguments(args);
    }
}
