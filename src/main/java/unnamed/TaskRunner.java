/*
 * Blocks the calling thread until a Runnable has run on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * Runs a task on the main thread and returns once it has run.
 */
public class TaskRunner {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runAndWait(final Runnable task) {
        // Runs inline on the main thread, since waiting there would block the looper that must run
        // the task.
        if (ThreadUtil.isMainThread()) {
            task.run();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    // Placed in finally, so a task that throws still releases the waiter.
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
