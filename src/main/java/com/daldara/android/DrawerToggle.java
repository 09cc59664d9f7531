/*
 * Links the drawer's open and closed states to the action bar and the options menu. Both callbacks
 * invalidate the menu so that MainActivity.onCreateOptionsMenu rebuilds it for the new state. On
 * close, it runs any action stored by a row click and then clears it, so a later close with no
 * click does nothing.
 */
package com.daldara.android;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import com.shamble.instapic.R;

class DrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;
    final ActionBar actionBar;

    DrawerToggle(MainActivity activity, Activity act, DrawerLayout drawerLayout,
                 int openDrawerContentDescRes, int closeDrawerContentDescRes, ActionBar actionBar) {
        super(act, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.invalidateOptionsMenu();
        if (actionBar != null) {
            // Only the opened state sets the title. Closing leaves the title as it is.
            actionBar.setTitle(activity.getString(R.string.app_name));
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.invalidateOptionsMenu();
        // pendingAction is null when the drawer closes without a row tap. handleDrawerAction
        // matches no key in that case and does nothing.
        activity.handleDrawerAction(activity.pendingAction);
        activity.pendingAction = null;
    }
}
