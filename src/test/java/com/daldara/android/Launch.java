/*
 * Runs the whole app once under Robolectric and reports on it. Device prepares the media store and
 * drives the looper, and every finding goes to standard output. The test makes no assertions of
 * its own, so it fails only when the launch times out or a cast, a missing view or a null throws.
 */
package com.daldara.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldara.android.photo.api.Photo;
import com.daldara.android.widget.ScalableView;
import com.shamble.instapic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: mvn -q test -Dtest=Launch [-Dgallery=DIR]. It puts the gallery's pictures into the
 * media store, launches the app from SplashActivity as a user does, waits until the first photo is
 * on the canvas, saves the window as target/screen.png and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Device.registerMediaStore();
        // The gallery property chooses the folder, defaulting to stubs/gallery relative to the
        // working directory; addGallery throws if the folder holds no JPEGs.
        Device.addGallery(new File(System.getProperty("gallery", "stubs/gallery")));
        MainActivity activity = Device.launch().get();
        View window = activity.getWindow().getDecorView();

        // The decor view is drawn at its laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless and ignores the quality value, so 100 only fills the argument.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath() + " (" + screen.getWidth() + "x" + screen.getHeight() + ")");

        ViewGroup photos = (ViewGroup) activity.findViewById(R.id.photo_rv_list);
        System.out.println("Photos listed, newest first:");
        // Each child of the list is cast to ImageView and must carry its Photo under glide_tag_id.
        // A star marks the selected row, and a row with no drawable yet is flagged as not loaded.
        for (int i = 0; i < photos.getChildCount(); i++) {
            ImageView item = (ImageView) photos.getChildAt(i);
            System.out.println((item.isSelected() ? "  * " : "    ")
                    + ((Photo) item.getTag(R.id.glide_tag_id)).getServer()
                    + (item.getDrawable() == null ? "  (not loaded)" : ""));
        }
        ScalableView canvas = (ScalableView) activity.findViewById(R.id.main_sv_image);
        // The canvas's tag holds the Photo on show. The two sizes show the decoded photo next to
        // the blurred bitmap behind it.
        System.out.println("On the canvas: " + ((Photo) canvas.getTag()).getServer() + ", "
                + canvas.getOriginalBitmap().getWidth() + "x" + canvas.getOriginalBitmap().getHeight()
                + " over a blurred " + canvas.getBackgroundBitmap().getWidth() + "x"
                + canvas.getBackgroundBitmap().getHeight() + " copy");

        // performClick runs the button's listener at once. The background list then needs looper
        // time to bind and lay out its rows.
        activity.findViewById(R.id.main_iv_bg).performClick();
        ViewGroup backgrounds = (ViewGroup) activity.findViewById(R.id.bg_rv_list);
        // The result is ignored, so if the list stays empty the loop below simply prints no rows.
        Device.runUntil(() -> backgrounds.getChildCount() > 0 && backgrounds.getChildAt(0).isLaidOut());
        System.out.println("Backgrounds offered (the background button):");
        for (int i = 0; i < backgrounds.getChildCount(); i++) {
            Drawable drawable = ((ImageView) backgrounds.getChildAt(i)).getDrawable();
            // Only a BitmapDrawable yields a bitmap; any other drawable, or none, prints as
            // nothing.
            Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
            // The comparison is by identity: a row showing the very bitmap the canvas uses as its
            // background is named as the blurred photo. Every other row prints its top-left pixel
            // as eight hex digits, alpha first.
            System.out.println("    " + (bitmap == canvas.getBackgroundBitmap() ? "the blurred photo"
                    : bitmap == null ? "nothing" : String.format("#%08X", bitmap.getPixel(0, 0))));
        }
    }
}
