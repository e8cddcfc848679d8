/*
 * Starts an AsyncTask in a way that suits the device's API level and reports whether the executor
 * accepted it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.RejectedExecutionException;

public abstract class AsyncTaskUtil {
	public static boolean executeTask(AsyncTask asynctask, Object... aobj) {
		try {
			// executeOnExecutor exists only from API 11, so older devices fall back to plain
			// execute.
			if (Build.VERSION.SDK_INT < 11) {
				asynctask.execute(aobj);
			} else {
				AsyncTaskExecutor.executeOnPool(asynctask, aobj);
			}
		}
		catch (RejectedExecutionException rejectedexecutionexception) {
			// A rejected task is reported as false instead of throwing to the caller.
			return false;
		}
		return true;
	}

}
