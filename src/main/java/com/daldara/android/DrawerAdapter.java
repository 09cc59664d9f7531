/*
 * Supplies the rows of the navigation drawer list, one per action key in MainActivity.drawerItems.
 * getCount and getItemName read that shared list directly, so its order sets both row order and
 * the position a click listener receives. getView inflates a new row on each call, and
 * bindDrawerItem turns the row's key into an icon and a label.
 */
package com.daldara.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shamble.instapic.R;

class DrawerAdapter extends BaseAdapter {
    final MainActivity activity;
    private LayoutInflater inflater;

    DrawerAdapter(MainActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity.getApplicationContext());
    }

    /**
     * Matches the key exactly. A key other than the four known ones leaves the row with its
     * layout's default text and no icon.
     */
    private void bindDrawerItem(View itemView, String item) {
        TextView txtTitle = (TextView) itemView.findViewById(R.id.drawer_tv_content);
        if ("report".equals(item)) {
            txtTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email, 0, 0, 0);
            txtTitle.setText(R.string.drawer_report_problem);
        } else if ("rate_us".equals(item)) {
            txtTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rate, 0, 0, 0);
            txtTitle.setText(R.string.drawer_rate_us);
        } else if ("follow_instagram".equals(item)) {
            txtTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_follow, 0, 0, 0);
            txtTitle.setText(R.string.drawer_follow_instagram);
        } else if ("thanks_to".equals(item)) {
            txtTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thanks, 0, 0, 0);
            txtTitle.setText(R.string.drawer_thanks);
        }
    }

    /**
     * The cast is needed because drawerItems is a raw list. An index outside 0..size-1 makes the
     * list throw.
     */
    public String getItemName(int index) {
        return (String) activity.drawerItems.get(index);
    }


    @Override
    public int getCount() {
        return activity.drawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemName(position);
    }

    /**
     * The id is just the position, so row 2 gets id 2.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh row instead of reusing one that
        // has scrolled off. attachToRoot is false because the ListView adds the row itself.
        View view = inflater.inflate(R.layout.item_drawer_list, parent, false);
        String item = getItemName(index);
        bindDrawerItem(view, item);
        return view;
    }
}
