package unnamed;

/**
 * A PageSupport that fetches nothing. loadUrl adds one history entry titled with the url and
 * reports start and finish at once. Most calls are no-ops; getType, getMode, createContextMenu and
 * evaluateJavaScript throw.
 */
public class TabNavigationDelegate implements PageSupport {
    /**
     * Static, so all instances share it. The first entry created gets 16711681.
     */
    static int nextEntryId = 16711680;
    private PanelController delegate;
    private boolean active;
    private boolean pendingLoad;
    private final MediaListImpl history = new MediaListImpl(-1);
    private MediaInfo currentEntry;

    /**
     * Only one entry per instance: currentEntry must still be null. The history holds that single
     * entry, selected at 0.
     */
    private void createEntry(String url) {
        assert this.currentEntry == null;
        this.currentEntry = new NavigationEntry3(this, url);
        this.history.addItem(this.currentEntry);
        this.history.setSelectedIndex(0);
    }

    @Override // unnamed.PageSupport
    public SupportLevel getSupportLevel() {
        return SupportLevel.NO;
    }

    @Override // unnamed.PageSupport
    public void open() {
    }

    @Override // unnamed.PageSupport
    public void close() {
    }

    @Override // unnamed.PageSupport
    public boolean supports(String mimeType) {
        return false;
    }

    @Override // unnamed.PageSupport
    public EngineType getType() {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.PageSupport
    public BrowsingMode getMode() {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.PageSupport
    public WebTabDelegate getDelegate() {
        return this.delegate;
    }

    @Override // unnamed.PageSupport
    public void setDelegate(WebTabDelegate delegate) {
        // Any delegate that is not a PanelController throws ClassCastException here.
        this.delegate = (PanelController) delegate;
    }

    @Override // unnamed.PageSupport
    public BrowserManager getBrowserManager() {
        return null;
    }

    @Override // unnamed.PageSupport
    public void setZoom(int percent) {
    }

    @Override // unnamed.PageSupport
    public int getVerticalScrollPositionInScreenCoords() {
        return 0;
    }

    @Override // unnamed.PageSupport
    public void setVerticalPosition(int pos) {
    }

    @Override // unnamed.PageSupport
    public void setVerticalViewportOffset(int offset) {
    }

    @Override // unnamed.PageSupport
    public void setBottomOverScroll(int offset) {
    }

    @Override // unnamed.PageSupport
    public void setTopOverScroll(int offset) {
    }

    @Override // unnamed.PageSupport
    public void scrollBy(float deltaX, float deltaY) {
    }

    @Override // unnamed.PageSupport
    public void cancelScroll() {
    }

    @Override // unnamed.PageSupport
    public void setScrollMode(ScrollMode mode, boolean forward) {
    }

    @Override // unnamed.PageSupport
    public void resetScroll() {
    }

    @Override // unnamed.PageSupport
    public void setScrollListener(ScrollListener listener) {
    }

    @Override // unnamed.PageSupport
    public boolean isSecure() {
        return false;
    }

    @Override // unnamed.PageSupport
    public void goBack() {
    }

    @Override // unnamed.PageSupport
    public void goBackOrForward(int steps) {
    }

    @Override // unnamed.PageSupport
    public boolean canGoBack() {
        return false;
    }

    @Override // unnamed.PageSupport
    public boolean canGoForward() {
        return false;
    }

    @Override // unnamed.PageSupport
    public boolean canGoBackOrForward(int steps) {
        return false;
    }

    @Override // unnamed.PageSupport
    public void reload() {
    }

    @Override // unnamed.PageSupport
    public void handleSpecialUrl() {
    }

    @Override // unnamed.PageSupport
    public void registerLoadCallback(PageLoadCallback callback, LoadState state) {
    }

    @Override // unnamed.PageSupport
    public void requestFrame(FrameCallback callback) {
    }

    @Override // unnamed.PageSupport
    public void setCovered(boolean covered) {
    }

    @Override // unnamed.PageSupport
    public boolean hasSelection() {
        return false;
    }

    @Override // unnamed.PageSupport
    public boolean isFindInPageActive() {
        return false;
    }

    @Override // unnamed.PageSupport
    public void clearSelection() {
    }

    @Override // unnamed.PageSupport
    public void findInPage(String text) {
    }

    @Override // unnamed.PageSupport
    public void findNext() {
    }

    @Override // unnamed.PageSupport
    public void findPrevious() {
    }

    @Override // unnamed.PageSupport
    public void cancelFind() {
    }

    @Override // unnamed.PageSupport
    public void selectAll() {
    }

    @Override // unnamed.PageSupport
    public void copySelection() {
    }

    @Override // unnamed.PageSupport
    public void savePage() {
    }

    @Override // unnamed.PageSupport
    public void zoomIn() {
    }

    @Override // unnamed.PageSupport
    public void zoomOut() {
    }

    @Override // unnamed.PageSupport
    public void requestFocus() {
    }

    @Override // unnamed.PageSupport
    public void onLowMemory() {
    }

    @Override // unnamed.PageSupport
    public BaseContextMenu createContextMenu(MenuActionListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.PageSupport
    public void setContextMenuController(ContextMenuController controller) {
    }

    @Override // unnamed.PageSupport
    public void stopLoading() {
    }

    @Override // unnamed.PageSupport
    public void updateCounter(int counterId, int count) {
    }

    @Override // unnamed.PageSupport
    public void scheduleTimeout(int milliseconds, int tab) {
    }

    @Override // unnamed.PageSupport
    public void evaluateJavaScript(String script, JavaScriptResultHandler handler) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.PageSupport
    public void prefetchUrl(String url, ActionItem params) {
    }

    @Override // unnamed.PageSupport
    public void loadUrl(String url, ActionItem params, NavigationSource source) {
        // params and source are ignored. A second call on the same instance breaks createEntry's
        // rule.
        createEntry(url);
        showEntry();
    }

    /**
     * The title is passed for all four strings and the entry id as the first argument. Start and
     * finish are reported together. The delegate must be set first.
     */
    private void showEntry() {
        String title = this.currentEntry.getTitle();
        this.delegate.onPageStarted(this.currentEntry.getMediaType(), title, title, title, title, true, true);
        this.delegate.onPageFinished();
    }

    @Override // unnamed.PageSupport
    public MediaList getNavigationHistory() {
        assert this.history != null;
        return this.history;
    }

    /**
     * Expects exactly one item and uses its title as the url. If inactive, display waits until
     * setActive(true).
     */
    @Override // unnamed.PageSupport
    public void setNavigationHistory(MediaList list) {
        assert list.getCount() == 1;
        createEntry(list.getItem(0).getTitle());
        if (this.active) {
            showEntry();
        } else {
            this.pendingLoad = true;
        }
    }

    @Override // unnamed.PageSupport
    public void setActive(boolean active) {
        this.active = active;
        // The deferred entry is shown once, on the first activation after it was set.
        if (this.pendingLoad && active) {
            this.pendingLoad = false;
            showEntry();
        }
    }
}
