/*
 * Maps a load request's mode policy to a browsing mode. SAME_AS_LAST_ACTIVE has no mode of its
 * own, so the caller must resolve it from a tab.
 */
package unnamed;

public enum BrowserModePolicy {
    SAME_AS_LAST_ACTIVE(null),
    PRIVATE(BrowsingMode.Private),
    DEFAULT(BrowsingMode.Default);

    private final BrowsingMode browserMode;

    BrowserModePolicy(BrowsingMode browserMode) {
        this.browserMode = browserMode;
    }

    public BrowsingMode toBrowserMode() {
        if (this.browserMode == null) {
            // Callers check for SAME_AS_LAST_ACTIVE first, as LoadRequest.resolveMode does.
            throw new UnsupportedOperationException(this + " doesn't support browser mode");
        } else {
            return this.browserMode;
        }
    }
}
