/*
 * Shared static state guarded by the waiting list's lock. stages is the OR of every bit logged so
 * far, and waiting and masks are parallel lists whose entries at the same index belong together.
 * For example, a Runnable scheduled with mask 0b11 after logEvent(0b01) waits; logEvent(0b10)
 * makes stages 0b11 and runs it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The start gate: the set of start stages (bits) reached in this process, and the Runnables that
 * wait for a mask of them. A Runnable runs once, on the main thread, as soon as every bit of its
 * mask is set.
 */
public class CrashLogger {
    private static volatile int stages;
    private static final List<Runnable> waiting = new ArrayList<Runnable>();
    private static final List<Integer> masks = new ArrayList<Integer>();

    /** Marks the given stage bits as reached and runs what now has its whole mask. */
    public static void logEvent(int stage) {
        List<Runnable> ready = new ArrayList<Runnable>();
        synchronized (waiting) {
            stages |= stage;
            // Walks backwards so that removing index i does not shift entries not yet visited;
            // add(0, ...) restores the order of scheduling.
            for (int i = waiting.size() - 1; i >= 0; i--) {
                if (isInitialized(masks.get(i))) {
                    ready.add(0, waiting.remove(i));
                    masks.remove(i);
                }
            }
        }
        // Runnables run after the lock is released, so one that calls schedule or logEvent does
        // not run inside this pass.
        for (Runnable runnable : ready) {
            run(runnable);
        }
    }

    /** True when every bit of the mask has been reached. */
    public static boolean isInitialized(int mask) {
        return (stages & mask) == mask;
    }

    /** Runs the Runnable once every bit of the mask is reached: at once if it already is. */
    public static void schedule(Runnable runnable, int mask) {
        synchronized (waiting) {
            // The check and the add share the lock with logEvent, so bits logged between them
            // cannot be missed. A mask of 0 always runs at once.
            if (!isInitialized(mask)) {
                waiting.add(runnable);
                masks.add(mask);
                return;
            }
        }
        run(runnable);
    }

    private static void run(Runnable runnable) {
        // Runs inline on the main thread; from any other thread it is posted to the main looper
        // and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
