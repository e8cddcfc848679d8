/*
 * An eagerly built singleton: getInstance always returns the same object, and flush has an empty
 * body.
 */
package unnamed;

/**
 * Keeps application state that must be written out when the browser leaves the foreground.
 * Nothing in this build records such state, so flushing has nothing to write.
 */
public class AppStateTracker {
    private static final AppStateTracker instance = new AppStateTracker();

    public static AppStateTracker getInstance() {
        return instance;
    }

    public void flush() {
    }
}
