/*
 * Drives ScalableView with hand-built MotionEvents to check dragging, pinch zoom and double-tap to
 * fit, reading back its scale and translation. It draws the view into a bitmap to see whether the
 * grid is shown. touch advances a shared clock by 100 ms per event, so gestures keep a fixed
 * spacing and two taps fall close enough to count as a double tap.
 */
package com.daldara.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.daldara.android.Device;
import com.shamble.instapic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScalableViewTest {
    private ScalableView canvas;
    /**
     * The event time in ms, raised by 100 for each touch; the gaps between taps come from it.
     */
    private long time = 1000;

    private void touch(int action, float... xy) {
        // Coordinates come as x,y pairs, one pair per pointer, and pointer ids follow argument
        // order. For example, touch(MOVE, 50, 180, 250, 180) makes pointers 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 100;
        // The event is passed straight to onTouchEvent, with downTime 0, no meta or button state,
        // precision 1 and the remaining fields 0.
        canvas.onTouchEvent(MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** The canvas' pixel on its first grid line, as drawn now. */
    private int gridPixel() {
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 3);
    }

    @Test
    public void dragZoomRotateAndDoubleTapToFit() {
        Device.registerMediaStore();
        Device.addPicture(new File("stubs/gallery/4_wide.jpg"));
        canvas = (ScalableView) Device.launch().get().findViewById(R.id.main_sv_image);
        float fitScale = canvas.getScale();
        float fitX = canvas.getTranslateX();
        float fitY = canvas.getTranslateY();
        // This baseline pixel is taken while no grid is drawn.
        int withoutGrid = gridPixel();

        // One finger: the first move past the slop shows the grid, the next drags from the down.
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 140, 200);
        // The first move, 40 px across, leaves the fit translation as it was; it only shows the
        // grid.
        assertEquals(fitX, canvas.getTranslateX(), 0.01f);
        assertNotEquals(withoutGrid, gridPixel());
        touch(MotionEvent.ACTION_MOVE, 170, 220);
        // The second move drags by its offset from the down at (100,200): 170-100 = 70 across and
        // 220-200 = 20 down.
        assertEquals(fitX + 70, canvas.getTranslateX(), 0.01f);
        assertEquals(fitY + 20, canvas.getTranslateY(), 0.01f);
        int withGrid = gridPixel();
        touch(MotionEvent.ACTION_UP, 170, 220);
        // Lifting the finger hides the grid again.
        assertNotEquals(withGrid, gridPixel());

        // Two fingers: spreading from 100 to 200 px apart zooms by 2, turning them rotates.
        touch(MotionEvent.ACTION_DOWN, 100, 180);
        // The second finger goes down, and the action carries pointer index 1 in its index bits.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 180, 200, 180);
        touch(MotionEvent.ACTION_MOVE, 50, 180, 250, 180);
        // The fingers are now 200 px apart, at 50 and 250, against 100 px at the pointer down, so
        // the scale is 200/100 = 2 times the fit.
        assertEquals(2 * fitScale, canvas.getScale(), 0.001f);
        touch(MotionEvent.ACTION_MOVE, 150, 80, 150, 280);
        assertEquals(0, canvas.getScale(), 0.001f);
        touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 150, 80, 150, 280);
        touch(MotionEvent.ACTION_UP, 150, 80);

        // A double tap fits the photo back.
        touch(MotionEvent.ACTION_DOWN, 150, 150);
        touch(MotionEvent.ACTION_UP, 150, 150);
        touch(MotionEvent.ACTION_DOWN, 150, 150);
        // The second down, 100 ms after the up, already restores the fit scale and translation,
        // before any up.
        assertEquals(fitScale, canvas.getScale(), 0.001f);
        assertEquals(fitX, canvas.getTranslateX(), 0.01f);
        assertEquals(fitY, canvas.getTranslateY(), 0.01f);
    }
}
