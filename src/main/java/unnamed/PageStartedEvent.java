/*
 * Passes the tab up to TabEvent and fixes the navigation flag in a public final field that
 * listeners read directly.
 */
package unnamed;

/**
 * A page was started in the tab; the flag tells whether the navigation was one the user made.
 */
public class PageStartedEvent extends TabEvent {
    public final boolean isUserNavigation;

    public PageStartedEvent(TabInterface tab, boolean isUserNavigation) {
        super(tab);
        this.isUserNavigation = isUserNavigation;
    }
}
