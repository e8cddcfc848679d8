/*
 * Tab event carrying the new title as an immutable string.
 */
package unnamed;

/**
 * The tab's title changed.
 */
public class TabTitleChangedEvent extends TabEvent {
    public final String title;

    public TabTitleChangedEvent(TabInterface tab, String title) {
        super(tab);
        this.title = title;
    }
}
