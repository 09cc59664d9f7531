// Stand-in for the image loader's request (generated name q). It loads on the calling thread, at
// the target view's size: a String model is a file path, an Integer a drawable resource, and any
// other model goes through the loader registered for its class. What can't be decoded leaves the
// view empty.
package com.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a.a.d.c.ak;
import com.a.a.d.j;

import java.io.IOException;
import java.io.InputStream;

public class q {
    private final l registry;
    private final Object model;

    q(l registry, Object model) {
        this.registry = registry;
        this.model = model;
    }

    public void a(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = view.getWidth() > 0 || params == null ? view.getWidth() : params.width;
        int height = view.getHeight() > 0 || params == null ? view.getHeight() : params.height;
        Bitmap bitmap = null;
        if (model instanceof String) {
            bitmap = decodeFile((String) model, width, height);
        } else if (model != null) {
            ak loader = registry.build(view.getContext(), model.getClass(), InputStream.class);
            if (loader != null && loader.a(model)) {
                try (InputStream stream = loader.a(model, width, height, new j())) {
                    bitmap = BitmapFactory.decodeStream(stream);
                } catch (IOException e) {
                    // Nothing could be opened: the view is left empty.
                }
            }
        }
        if (bitmap == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageBitmap(bitmap);
        }
    }

    /** Decodes the file, subsampled by powers of two while it stays at least the target size. */
    private static Bitmap decodeFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
