package androidx.fragment.app;

/**
 * Stand-in for the support library's Fragment: the framework Fragment.
 */
public class Fragment extends android.app.Fragment {
}
