/*
 * Turns a tap on a drawer row into a deferred action. It looks up the row's key through the shared
 * adapter, stores it on MainActivity and starts closing the drawer.
 */
package com.daldara.android;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    final DrawerAdapter adapter;

    DrawerItemClickListener(MainActivity activity, DrawerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView list, View view, int position, long id) {
        // The action is only stored here. DrawerToggle.onDrawerClosed runs it after
        // super.onDrawerClosed.
        activity.pendingAction = adapter.getItemName(position);
        // Closing the drawer is what leads to DrawerToggle.onDrawerClosed, which runs the stored
        // key.
        activity.drawerLayout.closeDrawer(Gravity.START);
    }
}
