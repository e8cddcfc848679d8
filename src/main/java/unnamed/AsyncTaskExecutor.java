/*
 * Starts an AsyncTask on AsyncTask's shared thread-pool executor, so several tasks can run in
 * parallel.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.AsyncTask;

@TargetApi(11)
class AsyncTaskExecutor {
	public static void executeOnPool(AsyncTask asynctask, Object... aobj) {
		asynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, aobj);
	}
}
