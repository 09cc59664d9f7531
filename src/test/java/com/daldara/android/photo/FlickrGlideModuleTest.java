package com.daldara.android.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a.a.b_2;
import com.daldara.android.Device;
import com.daldara.android.MainActivity;
import com.daldara.android.photo.api.Photo;
import com.daldara.android.photo.api.PhotoUrls;
import com.shamble.instapic.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FlickrGlideModuleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void jpeg(String name, int width) throws IOException {
        try (OutputStream out = new FileOutputStream(new File(folder.getRoot(), name))) {
            Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Loads the photo through the app's image loader into a view of side pixels. */
    private static int loadedWidth(Fragment fragment, Photo photo, int side) {
        ImageView view = new ImageView(fragment.getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(side, side));
        b_2.a(fragment).a(photo).a(view);
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void photoLoadsFromItsUrlForTheViewSize() throws IOException {
        jpeg("p_n.jpg", 320);
        jpeg("p_b.jpg", 1024);
        Photo photo = new Photo(1, "file:" + folder.getRoot() + "/p");
        Device.registerMediaStore();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment = (Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fl_content);

        assertEquals(320, loadedWidth(fragment, photo, 300));
        // 700 px picks _c, which the server lacks, so the next larger size loads.
        assertEquals(1024, loadedWidth(fragment, photo, 700));
        assertEquals(1024, loadedWidth(fragment, photo, 3000));
    }

    @Test
    public void urlsTakeTheSuffixOfTheFirstSizeThatFits() {
        Photo photo = new Photo(1, "s");
        assertEquals("s_t.jpg", PhotoUrls.getUrlForSize(photo, 100, 40));
        assertEquals("s_m.jpg", PhotoUrls.getUrlForSize(photo, 40, 101));
        assertEquals("s_b.jpg", PhotoUrls.getUrlForSize(photo, 4000, 10));
        assertSame(PhotoUrls.getUrlForSize(photo, 300, 300), PhotoUrls.getUrlForSize(photo, 310, 1));

        assertEquals(Arrays.asList("s_z.jpg", "s_c.jpg", "s_b.jpg"), PhotoUrls.getUrlsForSizes(photo, 300, 300));
        assertEquals(Collections.emptyList(), PhotoUrls.getUrlsForSizes(photo, 2000, 2000));
    }
}
