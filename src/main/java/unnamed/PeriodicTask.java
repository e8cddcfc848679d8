package unnamed;

import android.os.Handler;

/**
 * Abstract task.
 *
 * <p>override {@link PeriodicTask#isActive()} to figure out if the task should execute at all.</p>
 *
 * <p>override {@link PeriodicTask#onUpdate(int)} to perform the actual updates.</p>
 */
public abstract class PeriodicTask {

    /**
     * Created on the constructing thread, which must have a Looper. Updates run on that thread.
     */
    final Handler handler = new Handler();

    private final Runnable periodic = new PeriodicRunner(this);

    /**
     * Start the task by running it at once.
     *
     * @param i an index; not used
     */
    public void start(int i) {
        // Runs at once on the caller's thread. Later runs are posted each second while isActive
        // stays true.
        periodic.run();
    }

    /** Stop the task. */
    public void stop() {
        handler.removeCallbacks(periodic);
    }

    /**
     * Called once per second from a handler while the task is active.
     *
     * @param x the current offset
     */
    public abstract void onUpdate(int x);

    /**
     * Predicate. Should be very fast.
     *
     * @return true if the task is running
     */
    public abstract boolean isActive();

}
