/*
 * Describes one background choice as one of three kinds, a drawable resource, a solid color or a
 * bitmap, and records the kind in type so callers know which getter holds meaningful data. Each
 * constructor fills only the fields for its kind, and the rest keep Java defaults: null for
 * drawable and bitmap, 0 for color and resourceId.
 */
package com.daldara.android.background;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.shamble.instapic.R;

public class BackgroundSpec {
    private BackgroundType type;
    private ColorDrawable drawable;
    private int color;
    private int resourceId;
    private Bitmap bitmap;

    public BackgroundSpec(int resourceId) {
        type = BackgroundType.Resource;
        this.resourceId = resourceId;
        // Only the black and white background resources get a matching color; any other resource
        // id leaves color at 0.
        if (this.resourceId == R.drawable.bg_black)
            this.color = Color.BLACK;
        else if (this.resourceId == R.drawable.bg_white)
            this.color = Color.WHITE;
    }

    public BackgroundSpec(int color, boolean isSolidColor) {
        type = BackgroundType.Color;
        this.color = color;
        // drawable is set only here, so it stays null for resource and bitmap backgrounds.
        this.drawable = new ColorDrawable(color);
    }

    public BackgroundSpec(Bitmap bitmap) {
        type = BackgroundType.Bitmap;
        this.bitmap = bitmap;
    }

    public BackgroundType getType() {
        return type;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ColorDrawable getDrawable() {
        return drawable;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getColor() {
        return color;
    }
}
