/*
 * Base event; the tab is set once in the constructor and never changes.
 */
package unnamed;

/**
 * Base holder of one tab; subclasses add their own data.
 */
public class TabEvent {
    public final TabInterface tab;

    public TabEvent(TabInterface tab) {
        this.tab = tab;
    }
}
