/*
 * Tab event with no data beyond the tab whose navigation state changed.
 */
package unnamed;

/**
 * A tab's navigation state (history, back and forward) changed.
 */
public class StateEvent extends TabEvent {
    public StateEvent(TabInterface tab) {
        super(tab);
    }
}
