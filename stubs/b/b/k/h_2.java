package b.b.k;

import android.app.Activity;
import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;

import b.k.a.k;

/**
 * Stand-in for the support library's AppCompatActivity (shrunk b.b.k.h): hands on to the
 * framework Activity, its action bar and its fragment manager.
 */
public class h_2 extends Activity {
    private k fragmentManager;

    /** Sets the toolbar as this screen's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when the screen has none. */
    public a_2 i() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    /** The fragment manager of this screen. */
    public k f() {
        if (fragmentManager == null) {
            fragmentManager = new k(this);
        }
        return fragmentManager;
    }
}
