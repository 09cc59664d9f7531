// Stand-in for the support library's AppCompatActivity (generated name ac): a plain
// android.app.Activity that hands out its action bar and fragment manager wrapped.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class ac extends Activity {

    /** The action bar, or null where the window has none. */
    public a g() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }

    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }
}
