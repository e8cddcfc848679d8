/*
 * Immutable event; its single flag, fixed at construction, picks the tab mode choice.
 */
package unnamed;

/**
 * Asks the browser to reset its UI and go to the start page, in a tab of the last active mode
 * when useLastActive is set.
 */
public class LoadStartEvent {
    public final boolean useLastActive;

    public LoadStartEvent(boolean useLastActive) {
        this.useLastActive = useLastActive;
    }
}
