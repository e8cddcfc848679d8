/*
 * Tab event with one extra immutable string: the title for the tab.
 */
package unnamed;

/**
 * Carries a title for a tab whose title is still empty.
 */
public class TabIconChangedEvent extends TabEvent {
    public final String title;

    public TabIconChangedEvent(TabInterface tab, String title) {
        super(tab);
        this.title = title;
    }
}
