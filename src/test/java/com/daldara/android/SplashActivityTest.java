/*
 * Tests SplashActivity's hand-off. With one picture in the media store, it loads the gallery,
 * waits out the rest of about a second, then starts MainActivity with a slide transition and
 * finishes. If back is pressed before that, it finishes without starting anything.
 */
package com.daldara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.daldara.android.media.PhotoLoader;
import com.shamble.instapic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void loadsTheGalleryThenSlidesToMainAfterOneSecond() {
        Device.registerMediaStore();
        // A single row, so PhotoLoader should end up holding exactly one photo.
        Device.addPicture(new File("stubs/gallery/2_square.jpg"));
        long start = SystemClock.uptimeMillis();
        // The host's real time bounds the wait loop, while uptimeMillis is the looper clock that
        // the later assertion measures.
        long wallStart = System.currentTimeMillis();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // Runs what is due without moving the host's clock, which only the task's sleep moves.
        while (shadowOf(splash.get()).peekNextStartedActivity() == null
                && System.currentTimeMillis() - wallStart < 10_000) {
            // idle runs only tasks already due; unlike runUntil's idleFor, it never moves the
            // looper clock itself.
            shadowOf(Looper.getMainLooper()).idle();
            // Lets the splash's background task make progress between polls.
            Thread.yield();
        }
        Intent intent = shadowOf(splash.get()).getNextStartedActivity();

        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The task times its loading on the wall clock and sleeps what is left of the second on the
        // host's clock; loading one row leaves most of it.
        assertTrue(SystemClock.uptimeMillis() - start >= 500);
        assertTrue(splash.get().isFinishing());
        // The splash asks for the right-in, left-out slide pair as its exit transition.
        assertEquals(R.anim.slide_right_in, shadowOf(splash.get()).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_left_out, shadowOf(splash.get()).getPendingTransitionExitAnimationResourceId());
        // The loader singleton still holds what the splash loaded after the splash has finished.
        assertEquals(1, PhotoLoader.getInstance().getPhotos().size());
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        Device.registerMediaStore();
        // Created, with its task under way; the UI thread has not run the task's result yet.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();

        // Back is pressed before the task's result arrives, so the completion must not start
        // MainActivity.
        splash.onBackPressed();
        long start = SystemClock.uptimeMillis();
        // Three seconds of looper time, well past the one-second splash, let the task finish and
        // any late start happen.
        Device.runUntil(() -> SystemClock.uptimeMillis() - start > 3000);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
