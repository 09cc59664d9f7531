/*
 * Robolectric tests of MainActivity's chrome: the navigation drawer rows and the actions they
 * start once it has closed, the help dialog from the options menu, and pressing back twice to
 * exit. Each test starts from a fresh media store and an activity that has been set up and idled
 * on the main looper. The helpers open the drawer with the home item and step its slide through
 * computeScroll until a condition holds.
 */
package com.daldara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import com.shamble.instapic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Built afresh by launch before every test.
     */
    private MainActivity activity;

    @Before
    public void launch() {
        Device.registerMediaStore();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever the activity posted during setup, so each test starts from a settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The menu as the window builds it for the action bar. */
    private Menu optionsMenu() {
        // A new RoboMenu on each call, so the result reflects what onCreateOptionsMenu adds at
        // that moment; for example, there is no help item while the drawer is open.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Lets the drawer slide, a frame at a time, until condition holds. */
    private boolean slideUntil(BooleanSupplier condition) {
        View drawerLayout = activity.findViewById(R.id.main_dl_drawer_layout);
        return Device.runUntil(() -> {
            // computeScroll advances the drawer's scroller by one step, and runUntil gives the
            // looper time between steps.
            drawerLayout.computeScroll();
            return condition.getAsBoolean();
        });
    }

    /** Opens the drawer with the home button, clicks the row and returns what it started. */
    private Intent clickDrawerRow(int position) {
        ListView list = (ListView) activity.findViewById(R.id.drawer_lv_list);
        // The home item toggles the drawer, and the help item disappearing from the menu marks it
        // as open.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(slideUntil(() -> optionsMenu().findItem(R.id.action_help) == null));
        assertTrue(list.isShown());
        // The click only queues the row's action. The drawer must finish closing, shown by
        // pendingAction becoming null, before the action runs.
        list.performItemClick(null, position, position);
        assertTrue(slideUntil(() -> activity.pendingAction == null));
        assertFalse(list.isShown());
        // Returns null when the row opened a dialog rather than an activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsRunTheirActionsOnceClosed() {
        ListView list = (ListView) activity.findViewById(R.id.drawer_lv_list);
        assertFalse(list.isShown());
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Follow us on Instagram",
                ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());

        // Row 0 wraps a mailto SENDTO intent in a chooser. Its subject carries the manifest's
        // version, and its body carries the device model, the release and ReportHelper's storage
        // figure.
        Intent report = clickDrawerRow(0);
        assertEquals(Intent.ACTION_CHOOSER, report.getAction());
        Intent mail = report.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Problem report, version 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Model: " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE
                + "\nTotal storage: " + ReportHelper.getTotalStorage(activity)));

        // Row 1 opens the store listing, and row 2 opens the web profile while no matching app is
        // installed.
        assertEquals("market://details?id=com.shamble.instapic", clickDrawerRow(1).getDataString());
        assertEquals("https://instagram.com/example_app/", clickDrawerRow(2).getDataString());

        // Once the package is installed, the same row switches to that app's own URI scheme.
        Device.installInstagram();
        assertEquals("instagram://user?username=example_app", clickDrawerRow(2).getDataString());

        assertEquals("Thanks to", ((TextView) list.getAdapter().getView(3, null, list)).getText().toString());
        // Row 3 starts no activity and shows an alert dialog instead.
        assertNull(clickDrawerRow(3));
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dismissal triggered by the positive button run before checking that the dialog
        // is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(thanks.isShowing());

        // Opening and closing the drawer without clicking a row starts nothing, so no action left
        // over from earlier clicks can fire.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void helpShowsItsDialogUntilGotIt() {
        assertNotNull(optionsMenu().findItem(R.id.action_help));
        // clickMenuItem dispatches the item the way the action bar would.
        shadowOf(activity).clickMenuItem(R.id.action_help);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Got it", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // The first press only warns with a toast.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());

        long start = SystemClock.uptimeMillis();
        // Waits more than 2100 ms of looper time, past the two-second window, so the next press
        // counts as a first press again and only warns.
        Device.runUntil(() -> SystemClock.uptimeMillis() - start > 2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // This press comes right after the previous one, inside the window, so the activity
        // finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
