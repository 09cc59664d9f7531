/*
 * Checks ImageBlur.blurBitmap's geometry and effect on synthetic striped bitmaps. It covers the
 * output size and the crop to the centre square, that the input bitmap is not recycled, and that a
 * hard black-to-white edge becomes a gradient while areas far from the edge keep their colour.
 */
package com.daldara.android.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageBlurTest {

    /** A bitmap in vertical stripes of equal width, one per colour. */
    private static Bitmap stripes(int width, int height, int... colors) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Integer division splits the width; for 1536 px and three colours, the stripes span
            // 0–512, 512–1024 and 1024–1536.
            canvas.drawRect(width * i / colors.length, 0, width * (i + 1) / colors.length, height, paint);
        }
        return bitmap;
    }

    private static Bitmap blur(Bitmap original) {
        return ImageBlur.blurBitmap(RuntimeEnvironment.getApplication(), original);
    }

    @Test
    public void outputIsTheSquareCentreOfTheShorterSideScaledTo512() {
        // The shorter side sets the square: 1000 in both 1000x1500 and 1500x1000, and both come
        // out at 512.
        assertEquals(512, blur(stripes(1000, 1500, Color.RED)).getWidth());
        assertEquals(512, blur(stripes(1500, 1000, Color.RED)).getHeight());
        // A shorter side already 512 becomes 461.
        Bitmap original = stripes(800, 512, Color.RED);
        Bitmap fromShortSide512 = blur(original);
        assertEquals(461, fromShortSide512.getWidth());
        assertEquals(461, fromShortSide512.getHeight());
        // blurBitmap leaves the caller's bitmap usable.
        assertFalse(original.isRecycled());

        // The centre third of a 1536x512 picture is all that is kept.
        Bitmap centre = blur(stripes(1536, 512, Color.RED, Color.GREEN, Color.BLUE));
        // Pure green in opposite corners shows that no red or blue bled in, so only the centre
        // square was blurred.
        assertEquals(Color.GREEN, centre.getPixel(0, 0));
        assertEquals(Color.GREEN, centre.getPixel(460, 460));
    }

    @Test
    public void sharpEdgeIsBlurred() {
        // A 1024 px picture in two stripes puts the edge at x 512, which the halved 512 px output
        // maps to x 256.
        Bitmap blurred = blur(stripes(1024, 1024, Color.BLACK, Color.WHITE));
        int edge = Color.red(blurred.getPixel(256, 256));
        // The edge pixel must be a mix, with a red value strictly between black's and white's and
        // some margin on each side.
        assertTrue(edge > 60 && edge < 200);
        assertTrue(Color.red(blurred.getPixel(250, 256)) < edge);
        assertTrue(Color.red(blurred.getPixel(262, 256)) > edge);
        // About 150 px from the edge the blur no longer reaches, so pure black and pure white
        // remain.
        assertEquals(Color.BLACK, blurred.getPixel(100, 256));
        assertEquals(Color.WHITE, blurred.getPixel(400, 256));
    }
}
