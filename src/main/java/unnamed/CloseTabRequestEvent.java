/*
 * Bus event carrying the tab to close in its one final field.
 */
package unnamed;

/**
 * Asks the browser to close the tab, as when its page closes itself.
 */
public class CloseTabRequestEvent {

    public final TabInterface tab;

    public CloseTabRequestEvent(TabInterface tab) {
        this.tab = tab;
    }

}
