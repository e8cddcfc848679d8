/*
 * Tab event with no data beyond the tab that was removed.
 */
package unnamed;

/**
 * A tab was removed.
 */
public class TabRemovedEvent extends TabEvent {
    public TabRemovedEvent(TabInterface tab) {
        super(tab);
    }
}
