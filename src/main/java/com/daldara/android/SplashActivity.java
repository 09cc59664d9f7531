/*
 * Shows the splash layout full screen and starts SplashTask on a parallel executor. The task opens
 * MainActivity when it finishes. A back press cancels the task before leaving, and SplashTask
 * checks isCancelled so that a cancelled load does not open the main screen.
 */
package com.daldara.android;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.os.AsyncTaskCompat;
import android.view.View;

import com.daldara.android.blur.DeviceInfo;
import com.shamble.instapic.R;

public class SplashActivity extends Activity {
    private AsyncTask loadTask;

    private void setFullscreen() {
        // Below API 11 no system UI flags are applied. Hiding the navigation bar needs 14, and
        // sticky immersive mode needs 19.
        if (Build.VERSION.SDK_INT >= 11) {
            int flag = getWindow().getDecorView().getSystemUiVisibility();
            if (DeviceInfo.getSdkVersion() >= 14) {
                flag |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            if (DeviceInfo.getSdkVersion() >= 19) {
                flag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            getWindow().getDecorView().setSystemUiVisibility(flag);
        }
    }

    private void startLoading() {
        loadTask = new SplashTask(this);
        // executeParallel runs the task on the thread-pool executor instead of the serial one.
        AsyncTaskCompat.executeParallel(loadTask, new Void[0]);
    }

    @Override
    public void onBackPressed() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setFullscreen();
        startLoading();
    }
}
