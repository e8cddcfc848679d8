/*
 * Implementors put their follow-up work in deliver, which takes no arguments and returns nothing.
 */
package unnamed;

/**
 * An event that EventBus delivers once more, after the outermost post has returned.
 */
public interface PendingEvent {
    void deliver();
}
