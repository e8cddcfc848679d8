/*
 * Process-wide singleton that passes memory-trim notifications to registered listeners in the
 * order they were added. onTrimMemory maps Android trim levels to a TrimLevel with forced cleanup.
 * notifyLevel sends a level without forcing cleanup, and both paths set possiblyOom.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrimMemoryNotifier {
    private static TrimMemoryNotifier instance = new TrimMemoryNotifier();
    private final List listeners = new ArrayList();

    private TrimMemoryNotifier() {
    }

    public static TrimMemoryNotifier getInstance() {
        return instance;
    }

    /**
     * Duplicates are caught only by the assertion; with assertions off, a listener added twice is
     * notified twice.
     */
    public void addListener(TrimLevelListener listener) {
        assert !this.listeners.contains(listener);
        this.listeners.add(listener);
    }

    public void removeListener(TrimLevelListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Maps levels of 80 and above to CRITICAL, 15 to 79 to IMPORTANT, and 10 to 14 to
     * NICE_TO_HAVE; level 20 and anything below 10 are ignored. For example, 40 becomes IMPORTANT.
     */
    public void onTrimMemory(int level) {
        if (level != 20) {
            if (level >= 80) {
                notifyForced(TrimLevel.CRITICAL);
            } else if (level >= 15) {
                notifyForced(TrimLevel.IMPORTANT);
            } else if (level >= 10) {
                notifyForced(TrimLevel.NICE_TO_HAVE);
            }
        }
    }

    public void notifyLevel(TrimLevel level) {
        dispatch(level, true, false);
    }

    private void notifyForced(TrimLevel level) {
        dispatch(level, true, true);
    }

    /**
     * Calls each listener synchronously on the caller's thread.
     */
    private void dispatch(TrimLevel level, boolean possiblyOom, boolean forceCleanup) {
        for (TrimLevelListener listener : (List<TrimLevelListener>) this.listeners) {
            listener.onTrimLevel(level, possiblyOom, forceCleanup);
        }
    }
}
