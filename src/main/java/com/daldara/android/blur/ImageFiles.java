/*
 * Static helpers for saving pictures to shared storage: createImagePath only names a new file, and
 * saveBitmap creates that file and fills it. Neither keeps state, so callers pass the path from
 * the first to the second themselves.
 */
package com.daldara.android.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageFiles {
    /**
     * A new JPEG path in the public pictures folder, named by the current time; the folder is made
     * when missing.
     */
    public static String createImagePath(Context context) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The boolean from mkdirs is ignored, so a folder that can't be made shows up only when a
        // later write to the path fails.
        folder.mkdirs();
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPEG to path; false when it can't be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality 95 of 100. The result of compress is returned unchanged, and the stream is
            // closed on both the normal and the exception path.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
