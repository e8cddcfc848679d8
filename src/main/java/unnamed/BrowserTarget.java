/*
 * Snapshot of what a tab shows: its page kind plus the engine manager or page object behind it.
 * Two snapshots can be compared to tell whether moving between them changes the visible browser.
 */
package unnamed;

public class BrowserTarget {

    public final TabInterface page;
    public final PageKind kind;
    public final BrowserManager manager;
    public final PageInfo tab;

    /**
     * manager is set for web kinds, tab for OperaPage, and both are null for None. Web kinds need
     * page.getActiveNavigator() non-null.
     */
    public BrowserTarget(TabInterface page) {
        this.page = page;
        this.kind = PageKind.detect(page);
        switch (kind) {
            case OBML:
            case Chromium:
            case Webview:
                // For engine kinds only the shared manager is kept, so the tab itself plays no
                // part in comparisons.
                this.manager = page.getActiveNavigator().getBrowserManager();
                this.tab = null;
                break;
            case OperaPage:
                this.manager = null;
                this.tab = page.getCurrentPage();
                break;
            default:
                this.manager = null;
                this.tab = null;
                break;
        }
    }

    public boolean matches(BrowserTarget other) {
        if (kind != other.kind) {
            return false;
        } else {
            // Comparison is by identity. Two web targets match when they share one manager
            // instance, even if their tabs differ. Two None targets always match, since both
            // fields are null.
            return manager == other.manager && tab == other.tab;
        }
    }
}
