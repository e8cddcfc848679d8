package unnamed;

/**
 * The tab's loading state changed; the flag is false once a load has finished.
 */
public class TabLoadingChangedEvent extends TabEvent {
    public final boolean cancelled;

    public TabLoadingChangedEvent(TabInterface tab, boolean cancelled) {
        super(tab);
        this.cancelled = cancelled;
    }
}
