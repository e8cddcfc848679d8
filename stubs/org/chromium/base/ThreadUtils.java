// Stand-in for Chromium's org.chromium.base.ThreadUtils (Chromium is not available here): the UI
// thread is the main looper's thread.
package org.chromium.base;

import android.os.Handler;
import android.os.Looper;

public abstract class ThreadUtils {
    /** assertOnUiThread */
    public static void a() {
        assert Looper.myLooper() == Looper.getMainLooper();
    }

    /** postOnUiThread */
    public static void b(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
