// Stand-in for the support library's ActionBarDrawerToggle (generated name e): the home button
// opens and closes the drawer, and the button's description follows the drawer's state.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class e implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;
    private boolean indicatorEnabled;

    public e(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes,
             int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
    }

    /** The drawer has opened. */
    @Override
    public void a(View drawerView) {
        a();
    }

    /** The drawer has closed. */
    @Override
    public void b(View drawerView) {
        a();
    }

    public void a(boolean enabled) {
        indicatorEnabled = enabled;
    }

    /** Toggles the drawer for the home item while the indicator is on. */
    public boolean a(MenuItem item) {
        if (indicatorEnabled && item != null && item.getItemId() == android.R.id.home) {
            if (drawerLayout.f(Gravity.START)) {
                drawerLayout.e(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
            return true;
        }
        return false;
    }

    /** Syncs the home button's description with the drawer's state. */
    public void a() {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(drawerLayout.f(Gravity.START)
                    ? closeDrawerContentDescRes : openDrawerContentDescRes);
        }
    }

    public void a(Configuration newConfig) {
        a();
    }
}
