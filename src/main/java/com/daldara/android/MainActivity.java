/*
 * Hosts the main screen: a navigation drawer with four fixed actions and a content container that
 * starts with MainFragment. onCreate builds the key list before setupDrawer, because the adapter
 * created there reads drawerItems. A drawer tap stores its key in pendingAction, and DrawerToggle
 * calls handleDrawerAction once the drawer has closed. At the root, exiting takes two back presses
 * within two seconds. The options menu gives the drawer toggle the first chance at each item and
 * offers a help dialog.
 */
package com.daldara.android;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.daldara.android.blur.ToastHelper;
import com.daldara.android.media.PhotoLoader;
import com.daldara.android.picker.MainFragment;
import com.daldara.android.share.PhotoShare;
import com.shamble.instapic.R;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned in setupDrawer. DrawerItemClickListener reaches it through this field to close the
     * drawer.
     */
    DrawerLayout drawerLayout;
    /**
     * Holds the action keys in row order. Each key must match the strings tested in
     * handleDrawerAction and DrawerAdapter.bindDrawerItem.
     */
    ArrayList drawerItems;

    /**
     * A pending message 0 on this handler marks the two-second window in which a second back press
     * exits.
     */
    private Handler handler = new Handler();
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Holds the key of the tapped drawer row until the drawer closes. null means there is no
     * action to run.
     */
    String pendingAction = null;

    /**
     * A null or unknown key falls through every branch and has no effect.
     */
    void handleDrawerAction(String action) {
        if ("report".equals(action)) {
            sendReportEmail();
        } else if ("rate_us".equals(action)) {
            rateApp();
        } else if ("follow_instagram".equals(action)) {
            followInstagram();
        } else if ("thanks_to".equals(action)) {
            showThanksDialog();
        }
    }

    private void initDrawerItems() {
        drawerItems = new ArrayList();
        drawerItems.add("report");
        drawerItems.add("rate_us");
        drawerItems.add("follow_instagram");
        drawerItems.add("thanks_to");
    }

    private void setupDrawer() {
        // Set up navigation drawer
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.main_dl_drawer_layout);
        // Passes this twice: once as the MainActivity the callbacks use, and once as the Activity
        // the base toggle needs.
        drawerToggle = new DrawerToggle(this, this, drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close, actionBar);
        // Without this registration the toggle's open and close callbacks would not fire, and
        // stored drawer actions would not run.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);

        DrawerAdapter drawerAdapter = new DrawerAdapter(this);

        ListView drawerListView = (ListView) findViewById(R.id.drawer_lv_list);
        drawerListView.setAdapter(drawerAdapter);
        // Clicks only store the action. DrawerToggle.onDrawerClosed runs it later and then clears
        // pendingAction.
        drawerListView.setOnItemClickListener(new DrawerItemClickListener(this, drawerAdapter));

        MainFragment newPage = new MainFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.main_fl_content, newPage);
        // Putting the first page on the back stack makes the entry count 1, which onBackPressed
        // treats as the root.
        ft.addToBackStack(newPage.getClass().getSimpleName());
        ft.commit();
    }

    private void showHelpDialog() {
        new AlertDialog.Builder(this, R.style.AppAlertDialog)
                .setView(R.layout.dialog_help)
                .setPositiveButton(R.string.help_got_it, new HelpDismissListener(this))
                .show();
    }

    private void showThanksDialog() {
        new AlertDialog.Builder(this, R.style.AppAlertDialog)
                .setView(R.layout.dialog_thanks)
                .setPositiveButton(R.string.help_got_it, new ThanksDismissListener(this))
                .show();
    }

    private void sendReportEmail() {
        Uri uri = Uri.parse("mailto:support@mail.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // The subject carries the version name, and the body carries the device details built by
        // ReportHelper.
        intent.putExtra(Intent.EXTRA_SUBJECT, ReportHelper.getEmailSubject(getApplicationContext()));
        intent.putExtra(Intent.EXTRA_TEXT, ReportHelper.getEmailText(getApplicationContext()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser lets the user pick which mail app handles the mailto intent.
        startActivity(Intent.createChooser(intent, getString(R.string.report_problem_choose_email)));
    }

    private void rateApp() {
        // Builds the store link from this app's own package name, so the link follows the package
        // with no change here.
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void followInstagram() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses the app's deep link when the app is installed, and the web profile page otherwise.
        if (PhotoShare.isInstagramInstalled(getApplicationContext())) {
            intent.setData(Uri.parse("instagram://user?username=example_app"));
        } else {
            intent.setData(Uri.parse("https://instagram.com/example_app/"));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When the back stack holds more than one entry, default back handling runs. Otherwise a
        // first press queues message 0 for 2000 ms and shows a hint, and a second press while it
        // is still queued finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else if (handler.hasMessages(0)) {
            finish();
        } else {
            handler.sendEmptyMessageDelayed(0, 2000);
            ToastHelper.show(getApplicationContext(), R.string.press_again_exit_app);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Keeps the toggle's indicator in step with the new configuration.
        drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        initDrawerItems();
        setupDrawer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // If the nav drawer is open, hide action items related to the content view
        boolean isDrawerOpen = drawerLayout.isDrawerOpen(Gravity.START);
        if (!isDrawerOpen) {
            // Returns true even when nothing is inflated, so the menu is simply empty while the
            // drawer is open.
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        PhotoLoader.release(getApplicationContext());
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        boolean processed = true;
        // The toggle handles the drawer indicator press first. When it consumes the item, the
        // other branches are skipped and true is returned.
        if (!drawerToggle.onOptionsItemSelected(item)) {
            if (itemId == android.R.id.home) {
                // A home press that reaches here goes through the same back handling, including
                // the double-press exit at the root.
                onBackPressed();
            } else if (itemId == R.id.action_help) {
                showHelpDialog();
            } else {
                processed = super.onOptionsItemSelected(item);
            }
        }
        return processed;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Syncs the indicator after onCreate has finished, so it matches the drawer's restored
        // open or closed state.
        drawerToggle.syncState();
    }
}
