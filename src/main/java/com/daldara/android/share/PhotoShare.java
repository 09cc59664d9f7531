/*
 * Shares an image file through an ACTION_SEND chooser. The intent is limited to the Instagram
 * package when a package lookup finds it installed.
 */
package com.daldara.android.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class PhotoShare {

    public static void shareImage(Context context, String path) {
        Uri uri = Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The context may not be an activity, and starting an activity from a non-activity context
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (isInstagramInstalled(context)) {
            intent.setPackage("com.instagram.android");
        }

        context.startActivity(Intent.createChooser(intent, "Share to")) ;
    }

    public static boolean isInstagramInstalled(Context context) {
        boolean result = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is the
            // normal false path here.
            context.getPackageManager().getPackageInfo("com.instagram.android", 0);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
