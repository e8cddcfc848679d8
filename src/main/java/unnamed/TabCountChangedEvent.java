/*
 * Immutable event holding the tab count at the time it was posted.
 */
package unnamed;

/**
 * Carries the current tab count.
 */
public class TabCountChangedEvent {
    public final int count;

    public TabCountChangedEvent(int count) {
        this.count = count;
    }
}
