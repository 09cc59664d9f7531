/*
 * Shows a bitmap over a background and lets the user move, rotate and zoom it by touch, drawing a
 * rule-of-thirds grid while a gesture is under way. Each touch goes first to a GestureDetector,
 * whose listener refits the image on a double tap. Events the detector leaves unhandled drive
 * one-finger drags and two-finger rotate-and-pinch, each applied as a post-transform to
 * imageMatrix. onDraw paints the background, then the image through imageMatrix, then the grid.
 * fitToView depends on the view size recorded in onSizeChanged and on the image size recorded in
 * setOriginalBitmap.
 */
package com.daldara.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.daldara.android.background.BackgroundSpec;
import com.daldara.android.background.BackgroundType;

public class ScalableView extends View {
    /**
     * Scratch array reused by every getMatrixValue call, so each read overwrites the one before.
     */
    private final float[] matrixValues = new float[9];
    private BackgroundSpec backgroundInfo;
    /**
     * Source rectangle covering the whole background bitmap. It is refreshed whenever a
     * bitmap-type background is set and stretched over the full view in drawBackground.
     */
    private Rect backgroundRect;
    private GestureDetector gestureDetector;
    /**
     * Maps bitmap pixels to view coordinates. Touch handling post-concatenates onto it, and
     * fitToView replaces it with a new matrix.
     */
    private ScaleMatrix imageMatrix;
    /**
     * Image dimensions come from setOriginalBitmap and are the divisors fitToView uses; both stay
     * zero until a bitmap is set.
     */
    private int imageHeight;
    private int imageWidth;
    private Bitmap originalBitmap;
    private Paint gridPaint;
    /**
     * Also acts as a gesture-in-progress flag: while it is true, a one-finger move pans the image
     * instead of testing the slop.
     */
    private boolean gridVisible;

    /**
     * Parameters come as both x values, then both y values. Euclidean length, so distance(0, 3, 0,
     * 4) gives 5.
     */
    private float distance(float x0, float x1, float y0, float y1) {
        float x = x0 - x1;
        float y = y0 - y1;
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * Signed angle in degrees from segment b to segment a, each taken as the direction from its
     * second point to its first, wrapped into -180..180. If a points at 170° and b at -170°, the
     * raw 340 becomes -20, the shorter turn.
     */
    private float angleBetween(float aX1, float aY1, float aX2, float aY2,
                               float bX1, float bY1, float bX2, float bY2) {
        float result = (float) Math.toDegrees((float) Math.atan2(aY1 - aY2, aX1 - aX2)
                - (float) Math.atan2(bY1 - bY2, bX1 - bX2)) % 360;
        if (result < -180.F) result += 360.0f;
        if (result > 180.F) result -= 360.0f;
        return result;
    }

    /**
     * Given in density-independent pixels and converted to pixels once in init; at density 2 it
     * becomes 20 pixels.
     */
    private float touchSlop = 10f;

    /**
     * Destination rectangle reused on each draw, so drawBackground allocates nothing.
     */
    private Rect viewRect = new Rect();

    /**
     * Both constructors call this after setting their defaults. Running it twice would scale
     * touchSlop twice.
     */
    private void init() {
        float scale = getResources().getDisplayMetrics().density;
        touchSlop *= scale;
        gridPaint = new Paint();
        gridPaint.setColor(Color.WHITE);
        gridPaint.setAlpha(128);
        gridPaint.setStrokeWidth(1.f * scale);
        gridPaint.setStyle(Paint.Style.STROKE);
        gestureDetector = new GestureDetector(getContext(),
                new ScalableGestureListener(this));
    }

    /**
     * A Bitmap background is stretched from backgroundRect over the whole view, and draws nothing
     * if its bitmap is null. Resource and Color backgrounds both fill with getColor(). Without a
     * spec, nothing is drawn.
     */
    private void drawBackground(Canvas canvas) {
        if (backgroundInfo != null) {
            switch (backgroundInfo.getType()) {
                case Bitmap:
                     {
                        if (backgroundInfo.getBitmap() != null) {
                            viewRect.set(0, 0, getWidth(), getHeight());
                            canvas.drawBitmap(backgroundInfo.getBitmap(),
                                    backgroundRect, viewRect, null);
                        }
                        break;
                     }
                case Resource:
                case Color:
                     {
                        canvas.drawColor(backgroundInfo.getColor());
                        break;
                     }
            }
        }
    }

    /**
     * Copies the nine values into a fresh array and tests each in turn: indices 0 and 5 must equal
     * 1 and every other index must equal 0. It returns false at the first mismatch.
     */
    private boolean isIdentityMatrix(Matrix m) {
        float[] mData = new float[9];
        m.getValues(mData);
        for (int i = 0; i < 9; i++) {
            boolean isIdentity;

            if (i != 0 && i != 5 && i != 9) {
                isIdentity = mData[i] == 0.0F;
            } else {
                isIdentity = mData[i] == 1.0F;
            }

            if (!isIdentity) {
                return false;
            }
        }

        return true;
    }

    /**
     * XOR is true only when the value changes. The return value tells callers whether a redraw was
     * already requested.
     */
    private boolean updateGridVisible(boolean value) {
        if (gridVisible ^ value) {
            gridVisible = value;
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Set in onSizeChanged, so they are zero before the first layout, and fitToView computes zero
     * scales if it runs earlier.
     */
    private float viewWidth;
    private float viewHeight;

    /**
     * Replaces the matrix with a fresh one, scales the image uniformly by the smaller of the two
     * view-to-image ratios, and centres it along the other axis. Nothing changes when
     * isIdentityMatrix reports true. Called on double tap and from setOriginalBitmap.
     */
    final void fitToView() {
        if (!isIdentityMatrix(imageMatrix)) {
            float widthScale = viewWidth / imageWidth;
            float heightScale = viewHeight / imageHeight;

            // reset the matrix
            imageMatrix = new ScaleMatrix();
            imageMatrix.reset();

            // fit the image in the view
            if (widthScale < heightScale) {
                // For a 1000×1000 view and a 2000×1000 image, widthScale 0.5 wins: the image is
                // drawn 500 tall and shifted down (1000 − 500) / 2 = 250.
                float imageViewHeight = imageHeight * widthScale;

                imageMatrix.postScale(widthScale, widthScale);
                imageMatrix.postTranslate(0, (viewHeight - imageViewHeight) / 2);
            } else {
                // Same idea on the other axis: a 1000×2000 image in a 1000×1000 view scales by 0.5
                // and shifts right by 250.
                float imageViewWidth = imageWidth * heightScale;

                imageMatrix.postScale(heightScale, heightScale);
                imageMatrix.postTranslate((viewWidth - imageViewWidth) / 2, 0);
            }

            invalidate();
        }
    }

    private void drawImage(Canvas canvas) {
        if (originalBitmap != null) {
            canvas.drawBitmap(originalBitmap, imageMatrix, null);
        }
    }

    /**
     * Drawn only while the grid flag is on and there is an image or background to frame. Integer
     * division places the lines at thirds: a 1000-pixel height gives 333 and 666.
     */
    private void drawGrid(Canvas canvas) {
        if (!(gridVisible && (originalBitmap != null || backgroundInfo != null))) {
            return;
        }

        canvas.drawLine(0, getHeight() / 3, getWidth(), getHeight() / 3,
                gridPaint);
        canvas.drawLine(0, getHeight() * 2 / 3, getWidth(),
                getHeight() * 2 / 3, gridPaint);
        canvas.drawLine(getWidth() / 3, 0, getWidth() / 3, getHeight(),
                gridPaint);
        canvas.drawLine(getWidth() * 2 / 3, 0, getWidth() * 2 / 3, getHeight(),
                gridPaint);
    }

    /**
     * Both constructors set the same defaults before init, which creates the gesture detector
     * bound to this view.
     */
    public ScalableView(Context context) {
        super(context);

        backgroundRect = new Rect();
        imageMatrix = new ScaleMatrix();
        gridVisible = false;
        init();
    }

    public ScalableView(Context context, AttributeSet set) {
        super(context, set);

        backgroundRect = new Rect();
        imageMatrix = new ScaleMatrix();
        gridVisible = false;

        init();
    }

    /**
     * Copies all nine values into the shared scratch array and returns one of them, indexed by a
     * Matrix.M* constant.
     */
    protected float getMatrixValue(Matrix m, int index) {
        m.getValues(matrixValues);
        return matrixValues[index];
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundInfo != null ? backgroundInfo.getBitmap() : null;
    }

    /**
     * Made width by width, matching the square size onMeasure asks for. Only the background and
     * image are painted, never the grid. createBitmap throws on a zero size, so the view must be
     * laid out first.
     */
    public Bitmap getExportBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getWidth(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        drawBackground(canvas);
        drawImage(canvas);

        return bitmap;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    /**
     * Reads only the x-scale entry; after a rotation this entry holds the scale times the cosine
     * of the angle.
     */
    protected float getScale() {
        return getMatrixValue(imageMatrix, Matrix.MSCALE_X);
    }

    public float getTranslateX() {
        return getMatrixValue(imageMatrix, Matrix.MTRANS_X);
    }

    protected float getTranslateY() {
        return getMatrixValue(imageMatrix, Matrix.MTRANS_Y);
    }

    /**
     * The order gives the layering: background at the bottom, the transformed image over it, and
     * the grid on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBackground(canvas);
        drawImage(canvas);
        drawGrid(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the height follow the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only records the size for fitToView; changing size does not refit the image.
        viewWidth = w;
        viewHeight = h;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Last seen positions of the first pointer and, for two-finger gestures, the second pointer.
     * Each move applies only the change since these values.
     */
    private float lastX;
    private float lastY;
    private float lastX2;
    private float lastY2;

    /**
     * Returns true for every event so the view keeps receiving the rest of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only events the gesture detector reports as unhandled reach the manual drag, rotate and
        // pinch handling.
        if (!gestureDetector.onTouchEvent(event)) {
            switch (event.getPointerCount()) {
                case 1: {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP: {
                            // Lifting or cancelling the last finger hides the grid, which also
                            // ends pan mode.
                            updateGridVisible(false);
                            break;
                        }

                        // The down point is the reference for both the slop test and the first pan
                        // delta.
                        case MotionEvent.ACTION_DOWN: {
                            lastX = event.getX();
                            lastY = event.getY();
                            break;
                        }

                        case MotionEvent.ACTION_MOVE: {
                            float newX = event.getX();
                            float newY = event.getY();

                            // The move that crosses the slop only shows the grid and leaves the
                            // last point at the down position. With a 20-pixel slop, a move to 25
                            // pixels shows the grid, and a following move to 30 pans by the full
                            // 30.
                            if (gridVisible) {
                                imageMatrix.postTranslate(newX - lastX, newY - lastY);

                                lastX = newX;
                                lastY = newY;

                                invalidate();
                            } else if (Math.abs(lastX - event.getX()) >= touchSlop
                                    || Math.abs(lastY - event.getY()) >= touchSlop) {
                                updateGridVisible(true);
                            }
                            break;
                        }

                    }
                    break;
                }

                case 2: {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_POINTER_DOWN:
                        case MotionEvent.ACTION_DOWN:
                        // second pointer down
                        case 261: {
                            // The flag is set directly before updateGridVisible, so that call
                            // finds no change and requests no redraw here.
                            gridVisible = true;
                            lastX = event.getX(0);
                            lastY = event.getY(0);
                            lastX2 = event.getX(1);
                            lastY2 = event.getY(1);
                            updateGridVisible(true);
                            break;
                        }
                        case MotionEvent.ACTION_POINTER_UP: {
                            // Copies the second pointer's last position into the single-pointer
                            // reference that later one-finger moves use.
                            lastX = lastX2;
                            lastY = lastY2;
                            break;
                        }

                        // Rotates by the change in the angle between the two fingers, then scales
                        // by the ratio of their spans, both about the current midpoint. Fingers
                        // moving from 100 to 150 pixels apart scale the image by 1.5.
                        case MotionEvent.ACTION_MOVE: {
                            gridVisible = true;

                            float newX = event.getX(0);
                            float newY = event.getY(0);
                            float newX2 = event.getX(1);
                            float newY2 = event.getY(1);

                            float aRotationAngel = angleBetween(newX, newY,
                                    newX2, newY2, lastX, lastY, lastX2, lastY2);

                            imageMatrix.postRotate(aRotationAngel,
                                    (newX + newX2) / 2.0f,
                                    (newY + newY2) / 2.0f);

                            float aPreviousRadius = distance(lastX, lastX2,
                                    lastY, lastY2);
                            float aRadius = distance(newX, newX2, newY, newY2);

                            imageMatrix.postScale(aRadius / aPreviousRadius,
                                    aRadius / aPreviousRadius,
                                    (newX + newX2) / 2.0f,
                                    (newY + newY2) / 2.0f);

                            // Storing the new positions makes the next move apply only its own
                            // increment, not the total since the fingers went down.
                            lastX = newX;
                            lastY = newY;
                            lastX2 = newX2;
                            lastY2 = newY2;

                            // The flag was forced true above, so updateGridVisible reports no
                            // change and the redraw is requested explicitly.
                            if (!updateGridVisible(true)) {
                                invalidate();
                            }
                            break;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * With no spec yet, one is built around the bitmap. Otherwise the existing spec takes the
     * bitmap, and the source rectangle is refreshed only if the spec's type is Bitmap.
     */
    public void setBackgroundBitmap(Bitmap bitmap) {
        if (backgroundInfo == null) {
            setBackgroundInfo(new BackgroundSpec(bitmap));
        } else {
            backgroundInfo.setBitmap(bitmap);

            if (backgroundInfo.getType() == BackgroundType.Bitmap) {
                backgroundRect.set(0, 0, backgroundInfo.getBitmap().getWidth(),
                        backgroundInfo.getBitmap().getHeight());
            }

            invalidate();
        }
    }

    /**
     * info must not be null, and a Bitmap-type spec must carry a bitmap, because both are
     * dereferenced here.
     */
    public void setBackgroundInfo(BackgroundSpec info) {
        backgroundInfo = info;

        if (backgroundInfo.getType() == BackgroundType.Bitmap) {
            backgroundRect.set(0, 0, backgroundInfo.getBitmap().getWidth(),
                    backgroundInfo.getBitmap().getHeight());
        }

        invalidate();
    }

    /**
     * bitmap must not be null. Its size is stored before fitToView, which divides by it.
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        originalBitmap = bitmap;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();

        fitToView();
    }
}
