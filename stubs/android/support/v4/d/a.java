// Stand-in for the support library's AsyncTaskCompat (generated name a): runs tasks in parallel
// on the framework's thread-pool executor.
package android.support.v4.d;

import android.os.AsyncTask;

public class a {
    @SafeVarargs
    public static <Params> AsyncTask<Params, ?, ?> a(AsyncTask<Params, ?, ?> task, Params... params) {
        return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
