package unnamed;

/**
 * A page was started in the tab; the flag tells whether it loads in the foreground.
 */
public class PageStartedEvent extends TabEvent {
    public final boolean isForeground;

    public PageStartedEvent(TabInterface tab, boolean isForeground) {
        super(tab);
        this.isForeground = isForeground;
    }
}
