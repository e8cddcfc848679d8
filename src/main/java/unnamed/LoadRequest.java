/*
 * Immutable event that describes a URL load: how it was started, whether it opens in the
 * foreground, which browsing mode policy applies, and an optional target tab and referrer.
 * Handlers call resolveMode and resolveUrl with the current tab. resolveMode turns the policy into
 * a concrete mode, and resolveUrl turns non-URL bookmark text into a search URL. Instances come
 * from the constructors or from LoadRequestBuilder, whose load posts one on the event bus.
 */
package unnamed;

public class LoadRequest {

    /**
     * The field is private, so callers read the raw text through getUrl and the resolved text
     * through resolveUrl.
     */
    private final String url;
    public final boolean userTriggered;
    public final NavigationSource source;
    public final boolean openInForeground;
    public final BrowserModePolicy browserMode;
    public final TabInterface targetTab;
    public final ActionItem referrer;

    public static LoadRequestBuilder builder(String url) {
        return new LoadRequestBuilder(url);
    }

    public static LoadRequestBuilder bookmarkBuilder(String url) {
        // A Bookmark source is what makes resolveUrl treat non-URL text as a search query.
        return builder(url).setSource(NavigationSource.Bookmark);
    }

    /**
     * The short constructors default to not user-triggered, inForeground true, policy DEFAULT, and
     * no target tab or referrer.
     */
    public LoadRequest(String url, NavigationSource source) {
        this(url, source, false);
    }

    public LoadRequest(String url, NavigationSource source, boolean userTriggered) {
        this(url, source, userTriggered, true);
    }

    public LoadRequest(String url, NavigationSource source, boolean userTriggered, boolean inForeground) {
        this(url, source, userTriggered, inForeground, BrowserModePolicy.DEFAULT);
    }

    public LoadRequest(String url, NavigationSource source, boolean userTriggered, boolean inForeground, BrowserModePolicy policy) {
        this(url, source, userTriggered, inForeground, policy, null, null);
    }

    public LoadRequest(String url, NavigationSource source, boolean userTriggered, boolean inForeground, BrowserModePolicy policy, TabInterface targetTab, ActionItem referrer) {
        this.url = url;
        this.source = source;
        this.userTriggered = userTriggered;
        this.openInForeground = inForeground;
        this.browserMode = policy;
        this.targetTab = targetTab;
        this.referrer = referrer;
    }

    public BrowsingMode resolveMode(TabInterface tab) {
        // Only SAME_AS_LAST_ACTIVE looks at the tab, and it falls back to Default when there is
        // none. For example, a private tab gives Private and a null tab gives Default. Every other
        // policy ignores the tab.
        return browserMode == BrowserModePolicy.SAME_AS_LAST_ACTIVE ? (tab != null ? tab.getMode() : BrowsingMode.Default) : browserMode.toBrowserMode();
    }

    public String resolveUrl(TabInterface tab) {
        String adjustedUrl = url;
        // Only bookmark loads whose text does not look like a URL are rewritten; every other URL
        // passes through unchanged.
        if (source == NavigationSource.Bookmark && !UrlUtils.isUrlLike(url)) {
            // The default engine is used without a null check, so one must exist for this rewrite.
            SearchEngine searchEngine = SearchEngineManager.getInstance().getDefaultEngine();
            boolean keepTab = tab == null || userTriggered;
            // With no tab, or a user-triggered request, the mode comes from the policy, which
            // matches the new tab that BrowserEventHandler opens. Otherwise the current tab's own
            // mode is used, because the load stays in that tab.
            BrowsingMode tabMode = keepTab ? resolveMode(tab) : tab.getMode();
            adjustedUrl = SearchEntry.create(searchEngine, searchEngine.getUrlTemplate(), url).toUrl(tabMode != BrowsingMode.Private);
        }
        return adjustedUrl;
    }

    public String getUrl() {
        return url;
    }
}
