/*
 * Turns any bitmap into a blurred square. It rescales the bitmap so the shorter side becomes 512
 * pixels, or 461 if it already was 512, and crops the centre square. It then runs the RenderScript
 * blur intrinsic from that square into a second bitmap, which is returned. The RenderScript
 * context and its allocations are created and destroyed within the one call.
 */
package com.daldara.android.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

public class ImageBlur {
    public static Bitmap blurBitmap(Context context, Bitmap original) {
        // scale the shorter side to 512, or to 461 if it already is 512
        int bitmapW, bitmapH;
        if (original.getWidth() < original.getHeight()) {
            bitmapW = 512;
            if (original.getWidth() == 512) {
                // The shorter side never keeps its size, so createScaledBitmap always makes a new
                // bitmap, and recycling it below cannot touch the caller's input.
                bitmapW = Math.round(460.8F);
            }

            // For example, 1000x2000 becomes 512x1024, and the crop below keeps rows 256 to 767.
            // For 512x1024 the width drops to 461 while the height stays 1024, so a 461-pixel
            // square is cut out.
            bitmapH = original.getHeight() * 512 / original.getWidth();
        } else {
            bitmapH = 512;
            if (original.getHeight() == 512) {
                bitmapH = Math.round(460.8F);
            }

            bitmapW = original.getWidth() * 512 / original.getHeight();
        }

        // keep origin bitmap square
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(original, bitmapW, bitmapH, false);
        Bitmap originalBitmap = scaledBitmap;

        if (scaledBitmap.getWidth() > scaledBitmap.getHeight()) {
            originalBitmap = Bitmap.createBitmap(scaledBitmap, (scaledBitmap.getWidth() - scaledBitmap.getHeight()) / 2, 0, scaledBitmap.getHeight(), scaledBitmap.getHeight());
        } else if (scaledBitmap.getWidth() < scaledBitmap.getHeight()) {
            originalBitmap = Bitmap.createBitmap(scaledBitmap, 0, (scaledBitmap.getHeight() - scaledBitmap.getWidth()) / 2, scaledBitmap.getWidth(), scaledBitmap.getWidth());
        }

        // prepare the target bitmap
        Bitmap outputBitmap = Bitmap.createBitmap(originalBitmap);

        // blur
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, originalBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // The blur intrinsic accepts radii above 0 and up to 25 pixels.
        theIntrinsic.setRadius(10);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        // recycle the intermidiate bitmaps
        scaledBitmap.recycle();
        originalBitmap.recycle();

        return outputBitmap;
    }
}
