/*
 * Builds the subject and body of a problem-report email from string resources, the app version,
 * the device model and OS release, and the size of the internal data partition. getEmailText fills
 * the body template with getDeviceInfo, which formats total and available storage read through
 * StatFs.
 */
package com.daldara.android;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.daldara.android.blur.DeviceInfo;
import com.shamble.instapic.R;

public class ReportHelper {
    public static String getEmailSubject(Context context) {
        return context.getString(R.string.report_problem_email_subject, DeviceInfo.getVersionName(context));
    }

    private static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    public static String getEmailText(Context context) {
        return context.getString(R.string.report_problem_email_text, getDeviceInfo(context));
    }

    public static String getTotalStorage(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        long totalBlocks = statFs.getBlockCount();
        // Block count times block size gives bytes: 1000 blocks of 4096 bytes is 4,096,000 bytes.
        // Because the count is held as a long, the product is computed in long and does not
        // overflow int.
        return formatSize(context, totalBlocks * statFs.getBlockSize());
    }

    public static String getAvailableStorage(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        // Counts only the blocks available to apps, not every free block.
        long availableBlocks = statFs.getAvailableBlocks();
        return formatSize(context, availableBlocks * statFs.getBlockSize());
    }

    private static String getDeviceInfo(Context context) {
        return context.getString(R.string.report_problem_email_device_info, Build.MODEL,
                Build.VERSION.RELEASE, getTotalStorage(context), getAvailableStorage(context));
    }
}
