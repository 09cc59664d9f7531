/*
 * Static helpers shared by the Robolectric tests. registerMediaStore resets the fake media store
 * and the app's image singletons, and addPicture and addGallery fill the store. runUntil drives
 * the main looper in 50 ms steps with real pauses between them, and splash and launch walk
 * SplashActivity through to MainActivity. registerMediaStore comes first in each test, since
 * addPicture inserts through the provider it installs.
 */
package com.daldara.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.daldara.android.media.PhotoLoader;
import com.daldara.android.widget.ScalableView;
import com.shamble.instapic.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import device.MediaStoreProvider;

/**
 * The device's part, shared by the start and the tests: the media store with its pictures, the
 * passing of time for the app's threads, and the launch from SplashActivity.
 */
public final class Device {
    /**
     * Post-incremented once per picture and never reset, so each added picture is newer than every
     * earlier one.
     */
    private static long dateAdded = 1_700_000_000L;

    private Device() {
    }

    /** A fresh device: an empty media store, and the app's process started anew. */
    public static void registerMediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Drops PhotoLoader's state for the application and discards Glide's singleton, so nothing
        // loaded by an earlier test carries over.
        PhotoLoader.release(RuntimeEnvironment.getApplication());
        Glide.tearDown();
    }

    /** Adds the picture as the newest one. */
    public static void addPicture(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // The first picture gets the starting value, the next one that value plus one, and so on.
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded++);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Adds the folder's JPEGs in name order, so that the last name is the newest. */
    public static File[] addGallery(File folder) {
        // The extension is matched case-insensitively, so .JPG files count too. listFiles returns
        // null for a missing or unreadable folder, and the next check turns that into an
        // exception.
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".jpg"));
        if (files == null || files.length == 0) {
            throw new IllegalArgumentException("No .jpg pictures in " + folder.getAbsolutePath());
        }
        // File ordering compares path names, so 1_a.jpg is inserted before 2_b.jpg and the last
        // name ends up newest.
        Arrays.sort(files);
        for (File file : files) {
            addPicture(file);
        }
        return files;
    }

    public static void installInstagram() {
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // The package manager shadow then reports this package as installed whenever the app
        // queries for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(instagram);
    }

    /** Lets the UI thread and the app's own threads run until condition holds, for 10 s at most. */
    public static boolean runUntil(BooleanSupplier condition) {
        // The 10 s limit is measured on the host's clock through nanoTime, not on the looper's
        // virtual clock.
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            // idleFor moves the looper's virtual clock by 50 ms and runs whatever comes due. The
            // short real sleep gives the app's background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports failure instead of waiting any longer.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Starts SplashActivity and returns the Intent it starts, or null when it starts none. */
    public static Intent splash(ActivityController<SplashActivity> controller) {
        SplashActivity splash = controller.setup().get();
        // The result of runUntil is ignored; on a timeout, getNextStartedActivity returns null.
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Unlike the peek inside the wait, getNextStartedActivity also removes the intent from the
        // shadow's queue.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Launches the app as its user does and waits until the first photo is on the canvas. */
    public static ActivityController<MainActivity> launch() {
        Intent intent = splash(Robolectric.buildActivity(SplashActivity.class));
        // MainActivity is built with the exact intent the splash started, so whatever that intent
        // carries reaches it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ScalableView canvas = (ScalableView) main.get().findViewById(R.id.main_sv_image);
        // Gives both virtual and real time for the decode thread to blur the first photo and apply
        // it to the canvas.
        if (!runUntil(() -> canvas.getOriginalBitmap() != null)) {
            throw new AssertionError("No photo reached the canvas");
        }
        return main;
    }
}
