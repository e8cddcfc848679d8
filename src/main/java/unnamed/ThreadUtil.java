package unnamed;

import android.os.Looper;

/**
 * Helpers for code that runs on the main {@link android.os.Looper}.
 */
public class ThreadUtil {
    public static void prepare() {
        // No-op.
    }

    /**
     * Counterpart of {@link #prepare}.
     *
     * @see #prepare
     */
    public static void cleanup() {
        // No-op.
    }
    /**
     * Checks if the running thread is the app's main thread.
     */
    public static boolean isMainThread() {
        // Threads without a Looper get null from myLooper(), so they return false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
