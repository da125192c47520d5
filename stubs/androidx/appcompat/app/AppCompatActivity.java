package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManagerImpl;

/**
 * Stand-in for the support library's AppCompatActivity: hands on to the framework Activity, its
 * action bar and its fragment manager.
 */
public class AppCompatActivity extends Activity {
    private FragmentManagerImpl fragmentManager;

    /** Sets the toolbar as this screen's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when the screen has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** The fragment manager of this screen. */
    public FragmentManagerImpl getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManagerImpl(this);
        }
        return fragmentManager;
    }
}
