/*
 * Launches MainActivity over the sample pictures in stubs/gallery and drives the photo list, the
 * ScalableView canvas, the background list, the share flow and gallery changes through real clicks
 * on Robolectric's main looper. Every test calls launch first, which fills the activity, fragment
 * and canvas fields. Thumbnails, decodes and saves finish later, so the assertions wait on them
 * with Device.runUntil. The list is newest first, and extra pictures are added after the gallery,
 * so they take the first positions.
 */
package com.daldara.android.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldara.android.Device;
import com.daldara.android.MainActivity;
import com.daldara.android.background.BackgroundSpec;
import com.daldara.android.media.PhotoLoader;
import com.daldara.android.photo.api.Photo;
import com.daldara.android.widget.ScalableView;
import com.shamble.instapic.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Creates files that are deleted after each test; it holds the unreadable picture used below.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * These fields stay null until launch runs.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MainFragment fragment;
    private ScalableView canvas;

    /** Launches the app as its user does, over the sample gallery and then the extra pictures. */
    private void launch(File... extraPictures) {
        Device.registerMediaStore();
        Device.addGallery(new File("stubs/gallery"));
        for (File picture : extraPictures) {
            Device.addPicture(picture);
        }
        controller = Device.launch();
        activity = controller.get();
        fragment = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fl_content);
        canvas = (ScalableView) activity.findViewById(R.id.main_sv_image);
    }

    private ViewGroup photoItems() {
        return (ViewGroup) activity.findViewById(R.id.photo_rv_list);
    }

    /**
     * For a gallery picture, the Photo's server field holds the file path, which the tests match
     * against file names and absolute paths.
     */
    private static String photoPath(View item) {
        return ((Photo) item.getTag(R.id.glide_tag_id)).getServer();
    }

    @Test
    public void listShowsTheGalleryNewestFirstWithTheFirstSelected() {
        launch();
        ViewGroup items = photoItems();

        // All four gallery pictures are laid out at once.
        assertEquals(4, items.getChildCount());
        // Thumbnails load asynchronously, so the test waits until each of the four items has a
        // drawable.
        assertTrue(Device.runUntil(() -> IntStream.range(0, 4)
                .allMatch(i -> ((ImageView) items.getChildAt(i)).getDrawable() != null)));
        String[] newestFirst = {"4_wide", "3_landscape", "2_square", "1_portrait"};
        for (int i = 0; i < newestFirst.length; i++) {
            ImageView item = (ImageView) items.getChildAt(i);
            assertTrue(photoPath(item).endsWith(newestFirst[i] + ".jpg"));
            // Only index 0, the newest picture, starts out selected.
            assertEquals(i == 0, item.isSelected());
            // Loaded by the image loader at the thumbnail's size, not the photo's.
            Bitmap thumbnail = ((BitmapDrawable) item.getDrawable()).getBitmap();
            assertTrue(thumbnail.getWidth() < BitmapFactory.decodeFile(photoPath(item)).getWidth());
        }
    }

    @Test
    public void savedListPositionComesBack() {
        // Four extra copies plus the four gallery pictures give eight items, so scrolling to
        // position 7, the last, moves the list away from its start.
        launch(new File("stubs/gallery/1_portrait.jpg"), new File("stubs/gallery/2_square.jpg"),
                new File("stubs/gallery/3_landscape.jpg"), new File("stubs/gallery/4_wide.jpg"));
        PhotoListFragment list = fragment.getPhotoListFragment();
        ((RecyclerView) activity.findViewById(R.id.photo_rv_list)).scrollToPosition(7);
        // Idling the main looper for 100 ms lets the scroll and the layout it posts run before the
        // position is saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Bundle saved = new Bundle();
        list.onSaveInstanceState(saved);
        int position = saved.getInt("state_position_index");
        assertTrue(position > 0);

        // onCreateView is called directly with the saved bundle, as on a re-creation. The new view
        // is attached to no window, so it is measured and laid out at 320 by 100 by hand.
        View restored = list.onCreateView(LayoutInflater.from(activity), null, saved);
        restored.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        restored.layout(0, 0, 320, 100);
        // Saving again from the restored view must give the same index, which shows that the
        // bundle's position was applied to the new list.
        Bundle savedAgain = new Bundle();
        list.onSaveInstanceState(savedAgain);
        assertEquals(position, savedAgain.getInt("state_position_index"));
    }

    @Test
    public void pickedPhotoIsFittedOverItsBlurredCopy() {
        launch();
        // The canvas tag holds the Photo it shows; after launch that is the newest picture.
        Photo newest = (Photo) canvas.getTag();
        assertTrue(newest.getServer().endsWith("4_wide.jpg"));
        // Decoded no larger than the canvas needs: the longer side covers it, at most twice over.
        Bitmap photo = canvas.getOriginalBitmap();
        // If the canvas were 320 px wide, decoded widths from 320 up to 639 would pass.
        assertTrue(photo.getWidth() >= canvas.getWidth() && photo.getWidth() < 2 * canvas.getWidth());
        // For the wide photo, the blurred background is 512 by 512.
        assertEquals(512, canvas.getBackgroundBitmap().getWidth());
        assertEquals(512, canvas.getBackgroundBitmap().getHeight());
        // The canvas and the first background entry share one bitmap object, so the list's first
        // choice is the photo's own blur.
        assertSame(canvas.getBackgroundBitmap(),
                ((BackgroundSpec) fragment.getBackgroundFragment().backgrounds.get(0)).getBitmap());
        // The wide photo fills the canvas' width, with the blurred copy above and below it.
        Bitmap export = canvas.getExportBitmap();
        // The export is canvas width square, so its centre is (width/2, width/2). The ints widen
        // to doubles, so 0x080808 bounds the difference between the packed colours as one number.
        assertEquals(photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2),
                export.getPixel(canvas.getWidth() / 2, canvas.getWidth() / 2), 0x080808);

        // In newest-first order, child 2 is 2_square.
        View square = photoItems().getChildAt(2);
        square.performClick();
        assertTrue(square.isSelected());
        assertFalse(photoItems().getChildAt(0).isSelected());
        // The new picture decodes asynchronously, so the test waits until the canvas tag changes.
        assertTrue(Device.runUntil(() -> canvas.getTag() != newest));
        assertEquals(photoPath(square), ((Photo) canvas.getTag()).getServer());
        // The bitmap of the previous photo is recycled once it is replaced, so nothing may draw
        // with it afterwards.
        assertTrue(photo.isRecycled());
        // A square source gives a square decoded bitmap.
        assertEquals(canvas.getOriginalBitmap().getWidth(), canvas.getOriginalBitmap().getHeight());
    }

    @Test
    public void clickOnTheSelectedOrAnUnloadedThumbnailDecodesNothing() throws Exception {
        File broken = folder.newFile("broken.jpg");
        // The bytes are not an image, so the thumbnail for this file never loads.
        Files.write(broken.toPath(), "not a picture".getBytes());
        File good = new File("stubs/gallery/2_square.jpg");
        launch(broken, good);
        List<Photo> decoded = new ArrayList<>();
        // The listener records every photo handed on for decoding; the clicks below must leave it
        // empty.
        fragment.getPhotoListFragment().setListener(decoded::add);

        // Child 0 is the good picture, added last and so newest. It is already selected, so
        // clicking it again hands nothing on.
        photoItems().getChildAt(0).performClick();
        assertEquals(0, decoded.size());

        // Child 1 is the broken file, which has no thumbnail.
        ImageView unloaded = (ImageView) photoItems().getChildAt(1);
        assertNull(unloaded.getDrawable());
        unloaded.performClick();
        assertEquals(0, decoded.size());
        // Clicking an item that did not load leaves it unselected and shows a toast instead.
        assertFalse(unloaded.isSelected());
        assertEquals("This photo can not be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundListRepaintsTheCanvasWithTheChosenBackground() {
        launch();
        View indicator = activity.findViewById(R.id.main_tv_indicator);
        // The indicator's current animation is kept so the test can show that switching lists
        // starts a new one.
        Object firstAnimation = indicator.getAnimation();

        activity.findViewById(R.id.main_iv_bg).performClick();
        assertTrue(Device.runUntil(() -> fragment.getBackgroundFragment().isVisible()));
        assertFalse(fragment.getPhotoListFragment().isVisible());
        assertNotSame(firstAnimation, indicator.getAnimation());
        ViewGroup backgrounds = (ViewGroup) activity.findViewById(R.id.bg_rv_list);
        // The background list fills asynchronously; it holds three entries.
        assertTrue(Device.runUntil(() -> backgrounds.getChildCount() == 3));
        assertSame(canvas.getBackgroundBitmap(),
                ((BitmapDrawable) ((ImageView) backgrounds.getChildAt(0)).getDrawable()).getBitmap());

        // Child 1 paints white and child 2 black. The export's corner (0,0) lies in the band above
        // the wide photo, so it shows the background.
        backgrounds.getChildAt(1).performClick();
        assertEquals(Color.WHITE, canvas.getExportBitmap().getPixel(0, 0));
        backgrounds.getChildAt(2).performClick();
        assertEquals(Color.BLACK, canvas.getExportBitmap().getPixel(0, 0));
        backgrounds.getChildAt(0).performClick();
        // Going back to the blur, the corner matches the blurred bitmap's own corner, within the
        // same numeric tolerance.
        assertEquals(canvas.getBackgroundBitmap().getPixel(0, 0), canvas.getExportBitmap().getPixel(0, 0), 0x080808);

        // The photo button switches back to the photo list.
        activity.findViewById(R.id.main_iv_photo).performClick();
        assertTrue(Device.runUntil(() -> fragment.getPhotoListFragment().isVisible()));
        assertFalse(fragment.getBackgroundFragment().isVisible());
    }

    /**
     * Waits until the app starts an activity, then unwraps the chooser; the share intent itself is
     * the chooser's EXTRA_INTENT. getNextStartedActivity consumes the intent, so the next call
     * sees the next one.
     */
    private Intent nextShare() {
        assertTrue(Device.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareShowsTheCaptionDialogOnceThenSavesAndSharesTheSquare() {
        launch();
        View loading = activity.findViewById(R.id.main_prl_loading);
        activity.findViewById(R.id.main_iv_share).performClick();
        // The first share shows a caption dialog and starts nothing yet.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The save waits until the loading view has been seen.
        List<Runnable> saves = new ArrayList<>();
        // Holding the AsyncTask work in saves keeps the save from running, so the loading view can
        // be checked while the save is still pending.
        ShadowPausedAsyncTask.overrideExecutor(saves::add);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Add your caption after sharing", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The override is cleared before the held tasks run, so later tasks run normally.
        ShadowPausedAsyncTask.overrideExecutor(null);
        saves.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        Intent share = nextShare();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // With no package set, the chooser may offer any app that takes images.
        assertNull(share.getPackage());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap saved = BitmapFactory.decodeFile(image.getPath());
        // The saved image is the export: a square as wide as the canvas.
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getWidth(), saved.getHeight());
        // The loading view is hidden once the save and share are done.
        assertTrue(Device.runUntil(() -> loading.getVisibility() == View.GONE));

        Device.installInstagram();
        activity.findViewById(R.id.main_iv_share).performClick();
        // The latest dialog is still the first one, so the second share opens no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        Intent second = nextShare();
        // Once Instagram is installed, the share goes to its package directly.
        assertEquals("com.instagram.android", second.getPackage());
        assertNotSame(image.getPath(), ((Uri) second.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void galleryChangeReloadsTheListAndLeavingReleasesTheLoader() {
        launch();
        File newest = new File("stubs/gallery/1_portrait.jpg");
        // This copy is added after launch, which makes it the newest picture and puts it at index
        // 0.
        Device.addPicture(newest);

        assertTrue(Device.runUntil(() -> newest.getAbsolutePath().equals(photoPath(photoItems().getChildAt(0)))));
        // Four gallery pictures plus the new one make five items.
        assertEquals(5, ((RecyclerView) photoItems()).getAdapter().getItemCount());
        // The selection stays on the picture that was selected before, which is now pushed to
        // index 1.
        assertTrue(photoItems().getChildAt(1).isSelected());

        PhotoLoader loader = PhotoLoader.getInstance();
        // Destroying the activity must release the shared loader: the next getInstance builds a
        // new one, and the old one holds no photos.
        controller.pause().stop().destroy();
        assertNotSame(loader, PhotoLoader.getInstance());
        assertEquals(0, loader.getPhotos().size());
    }
}
