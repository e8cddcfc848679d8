/*
 * Tab event with an immutable loading flag, fixed at construction for that tab.
 */
package unnamed;

/**
 * The tab's loading state changed; the flag is false once a load has finished.
 */
public class TabLoadingChangedEvent extends TabEvent {
    public final boolean loading;

    public TabLoadingChangedEvent(TabInterface tab, boolean loading) {
        super(tab);
        this.loading = loading;
    }
}
