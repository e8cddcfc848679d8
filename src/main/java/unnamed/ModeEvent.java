/*
 * Immutable event holding the tab, fixed at construction.
 */
package unnamed;

/**
 * Posted when a tab becomes the active one.
 */
public class ModeEvent {
    public final TabInterface tab;

    public ModeEvent(TabInterface tab) {
        this.tab = tab;
    }
}
