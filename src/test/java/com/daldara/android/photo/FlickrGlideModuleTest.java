/*
 * Tests the app's Glide loading of Photo objects against a local HTTP server, and the URL rules of
 * PhotoUrls. A Photo is built from an id and a base URL, and PhotoUrls appends a size suffix and
 * .jpg to it. The loader requests the suffix that fits the view and treats the larger sizes as
 * alternates.
 */
package com.daldara.android.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daldara.android.Device;
import com.daldara.android.MainActivity;
import com.daldara.android.photo.api.Photo;
import com.daldara.android.photo.api.PhotoUrls;
import com.shamble.instapic.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlickrGlideModuleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Synchronized because the server's handler threads add to it while the test thread reads it.
     */
    private final List<String> requested = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    /** Serves the folder's files over HTTP on this machine, noting each path asked for. */
    private String serveFolder() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 selects the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            // The request path is resolved under the temporary folder, so /p_n.jpg maps to the
            // file written by jpeg.
            File file = new File(folder.getRoot(), exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                // A length of -1 sends the headers with no body.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        if (server != null) {
            // stop(0) closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    private void jpeg(String name, int width) throws IOException {
        try (OutputStream out = new FileOutputStream(new File(folder.getRoot(), name))) {
            // The height is half the width, so p_b.jpg is 1024x512 and p_n.jpg is 320x160.
            Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Loads the photo through the app's image loader into a view of side pixels. */
    private static void load(Fragment fragment, Photo photo, int side) {
        ImageView view = new ImageView(fragment.getActivity());
        // Fixed layout params give Glide its target size without a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(side, side));
        Glide.with(fragment).load(photo).into(view);
        // Fails the test if nothing is shown within runUntil's 10 s.
        assertTrue(Device.runUntil(() -> view.getDrawable() != null));
    }

    @Test
    public void photoLoadsFromItsUrlForTheViewSize() throws IOException {
        jpeg("p_n.jpg", 320);
        jpeg("p_b.jpg", 1024);
        // The second argument is the base URL to which the suffix and .jpg are appended.
        Photo photo = new Photo(1, serveFolder() + "/p");
        Device.registerMediaStore();
        // The activity is only needed to provide a fragment that scopes the Glide requests.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment = (Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fl_content);

        // A 300 px view fits _n at 320; a 3000 px view exceeds every size, so the largest, _b, is
        // fetched.
        load(fragment, photo, 300);
        load(fragment, photo, 3000);
        // Exactly one request per size, in the order the loads were made.
        assertEquals(Arrays.asList("/p_n.jpg", "/p_b.jpg"), requested);
        // 700 px picks _c, which the server lacks; the larger sizes are its alternates, so the
        // cached _b shows without asking the server.
        load(fragment, photo, 700);
        assertEquals(2, requested.size());
    }

    @Test
    public void urlsTakeTheSuffixOfTheFirstSizeThatFits() {
        Photo photo = new Photo(1, "s");
        // The larger of width and height decides the suffix: 100 fits _t exactly, and 101 moves up
        // to _m.
        assertEquals("s_t.jpg", PhotoUrls.getUrlForSize(photo, 100, 40));
        assertEquals("s_m.jpg", PhotoUrls.getUrlForSize(photo, 40, 101));
        // 4000 exceeds every entry, so the largest suffix, _b, is used.
        assertEquals("s_b.jpg", PhotoUrls.getUrlForSize(photo, 4000, 10));
        // Both requests resolve to _n through 320, and assertSame requires the very same String
        // object, so repeated lookups of one suffix share a single instance.
        assertSame(PhotoUrls.getUrlForSize(photo, 300, 300), PhotoUrls.getUrlForSize(photo, 310, 1));

        // The alternates are the sizes above the chosen one: 300 picks _n, leaving _z, _c and _b.
        assertEquals(Arrays.asList("s_z.jpg", "s_c.jpg", "s_b.jpg"), PhotoUrls.getUrlsForSizes(photo, 300, 300));
        // A size above every entry has no larger sizes, so the list of alternates is empty.
        assertEquals(Collections.emptyList(), PhotoUrls.getUrlsForSizes(photo, 2000, 2000));
    }
}
