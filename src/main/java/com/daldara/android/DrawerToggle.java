package com.daldara.android;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.a;
import android.support.v7.app.e;
import android.view.View;

import com.shamble.instapic.R;

class DrawerToggle extends e {
    final MainActivity activity;
    final a actionBar;

    DrawerToggle(MainActivity activity, Activity act, DrawerLayout drawerLayout,
                 int openDrawerContentDescRes, int closeDrawerContentDescRes, a actionBar) {
        super(act, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public void a(View drawerView) {
        super.a(drawerView);
        // Refreshes the menu so onCreateOptionsMenu can hide action items. The title is set only
        // when an action bar exists.
        activity.invalidateOptionsMenu();
        if (actionBar != null) {
            actionBar.a(activity.getString(R.string.app_name));
        }
    }

    @Override
    public void b(View drawerView) {
        super.b(drawerView);
        activity.invalidateOptionsMenu();
        // Runs the action stored by DrawerItemClickListener, then clears it so the same action is
        // not run twice.
        activity.handleDrawerAction(activity.pendingAction);
        activity.pendingAction = null;
    }
}
