/*
 * Fluent builder for LoadRequest. Each setter records one field and returns the builder. load
 * posts the finished request on the event bus instead of returning it.
 */
package unnamed;

/**
 * Defaults: userInitiated false (the current tab loads it), foreground true (a new tab is
 * switched to), policy DEFAULT, no tab. Source must be set before load.
 */
public class LoadRequestBuilder {
    private final String url;
    private NavigationSource source;
    private boolean userInitiated;
    private boolean foreground = true;
    private BrowserModePolicy mode = BrowserModePolicy.DEFAULT;
    private TabInterface tab;
    /**
     * No setter assigns the referrer, so every built request carries a null referrer.
     */
    private ActionItem referrer;

    LoadRequestBuilder(String url) {
        this.url = url;
    }

    public LoadRequestBuilder inForeground() {
        // inForeground and inBackground are shorthands for setForeground(true) and
        // setForeground(false).
        return setForeground(true);
    }

    public LoadRequestBuilder setForeground(boolean foreground) {
        this.foreground = foreground;
        return this;
    }

    public LoadRequestBuilder inBackground() {
        return setForeground(false);
    }

    public LoadRequestBuilder setUserInitiated(boolean userInitiated) {
        this.userInitiated = userInitiated;
        return this;
    }

    public LoadRequestBuilder setMode(BrowserModePolicy mode) {
        this.mode = mode;
        return this;
    }

    public LoadRequestBuilder setSource(NavigationSource source) {
        this.source = source;
        return this;
    }

    public LoadRequestBuilder setTab(TabInterface tab) {
        this.tab = tab;
        return this;
    }

    public void load() {
        // The source has no default, so callers must call setSource or start from bookmarkBuilder.
        assert source != null;
        // Each call to load posts a new request, so calling it twice loads twice.
        EventBus.post(new LoadRequest(this.url, this.source,
                this.userInitiated, this.foreground, this.mode, this.tab, this.referrer));
    }


}
