/*
 * Loads photos in the background while keeping the splash visible for at least one second. It then
 * opens MainActivity with a slide transition and finishes the splash. doInBackground and
 * onPostExecute only delegate to initialize and navigateToMain.
 */
package com.daldara.android;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.daldara.android.media.PhotoLoader;
import com.shamble.instapic.R;

class SplashTask extends AsyncTask<Void, Void, Void> {
    final SplashActivity activity;

    SplashTask(SplashActivity activity) {
        this.activity = activity;
    }

    protected Void initialize(Void... params) {
        long startMillis = System.currentTimeMillis();
        PhotoLoader.getInstance().loadPhotos(activity.getApplicationContext());
        long endMillis = System.currentTimeMillis();
        long alreadyMillis = endMillis - startMillis;

        // Keep the splash screen visible for at least this long
        long minimumInitMillis = 1000;
        if (alreadyMillis < minimumInitMillis) {
            // Sleeps for the rest of the second. A load taking 300 ms sleeps 1000 + start - end =
            // 700 ms.
            SystemClock.sleep(minimumInitMillis + startMillis - endMillis);
        }
        return null;
    }

    protected void navigateToMain(Void result) {
        // Skips navigation when the task was cancelled, for example by
        // SplashActivity.onBackPressed.
        if (!isCancelled()) {
            activity.startActivity(
                    new Intent(activity.getApplicationContext(), MainActivity.class));
            activity.finish();
            // Called right after startActivity and finish so the slide animations replace the
            // default transition.
            activity.overridePendingTransition(
                    R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return initialize(voids);
    }

    @Override
    protected void onPostExecute(Void result) {
        navigateToMain(result);
    }
}
