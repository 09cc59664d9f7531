/*
 * Static helpers that read the app's own version name from the package manager and the platform's
 * API level; neither keeps any state between calls.
 */
package com.daldara.android.blur;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceInfo {
    /**
     * The manifest's versionName, or "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The stack trace goes to standard error and the caller gets an empty string rather
            // than an exception.
            e.printStackTrace();
            return "";
        }
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
