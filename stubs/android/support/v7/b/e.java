// Stand-in for the support library's Palette (generated name e), in its smallest form: one swatch,
// the average colour of the bitmap's opaque pixels, made off the UI thread.
package android.support.v7.b;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

public class e {
    private final l swatch;

    private e(l swatch) {
        this.swatch = swatch;
    }

    /** Generates the palette in the background and hands it to listener on the UI thread. */
    public static void a(final Bitmap bitmap, final k listener) {
        android.support.v4.d.a.a(new AsyncTask<Void, Void, e>() {
            @Override
            protected e doInBackground(Void... params) {
                return generate(bitmap);
            }

            @Override
            protected void onPostExecute(e palette) {
                listener.a(palette);
            }
        });
    }

    private static e generate(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        long red = 0, green = 0, blue = 0, count = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) >= 128) {
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        return new e(count == 0 ? null
                : new l(Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count))));
    }

    /** The swatch, or null when the bitmap has no opaque pixel. */
    public l a() {
        return swatch;
    }
}
