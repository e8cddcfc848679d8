/*
 * Implements the page contract for a tab that fetches nothing. A URL given to loadUrl or
 * setNavigationHistory becomes the single entry in its history, and the PanelController delegate
 * is told at once that the page started and finished. Most other operations do nothing or report
 * false or zero. getType, getMode, createContextMenu and evaluateJavaScript throw
 * UnsupportedOperationException. setDelegate must run before any entry is shown. The active and
 * pendingLoad fields delay showing a restored entry until the page becomes active.
 */
package unnamed;

public class TabNavigationDelegate implements PageSupport {
    static int nextEntryId = 16711680;
    private PanelController delegate;
    private boolean active;
    /**
     * Set when history arrives while inactive, and consumed by the next setActive(true).
     */
    private boolean pendingLoad;
    private final MediaListImpl history = new MediaListImpl(-1);
    private MediaInfo currentEntry;

    /**
     * May run once per instance: the assert requires that no entry exists yet. The new entry is
     * added and selected at index 0.
     */
    private void createEntry(String url) {
        assert this.currentEntry == null;
        this.currentEntry = new TabNavigationEntry(this, url);
        this.history.addItem(this.currentEntry);
        this.history.setSelectedIndex(0);
    }

    @Override // unnamed.PageSupport
    public SupportLevel getSupportLevel() {
        // Reports no support, and supports below is false for every mime type.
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
        // Throws, so callers must not ask this page for its engine type.
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.PageSupport
    public BrowsingMode getMode() {
        // Throws, so callers must not ask this page for its browsing mode.
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.PageSupport
    public WebTabDelegate getDelegate() {
        return this.delegate;
    }

    @Override // unnamed.PageSupport
    public void setDelegate(WebTabDelegate delegate) {
        // Any delegate that is not a PanelController raises a ClassCastException here.
        this.delegate = (PanelController) delegate;
    }

    @Override // unnamed.PageSupport
    public BrowserManager getBrowserManager() {
        // There is no browser manager; callers receive null.
        return null;
    }

    @Override // unnamed.PageSupport
    public void setZoom(int percent) {
    }

    @Override // unnamed.PageSupport
    public int getVerticalScrollPositionInScreenCoords() {
        // Nothing scrolls, so the position is always 0.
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

    public void cancelScroll() {
    }

    @Override // unnamed.PageSupport
    public void setScrollMode(ScrollMode mode, boolean forward) {
    }

    public void resetScroll() {
    }

    public void setScrollListener(ScrollListener listener) {
    }

    public boolean isSecure() {
        // No content is loaded, so the page is never reported as secure.
        return false;
    }

    @Override // unnamed.PageSupport
    public void goBack() {
    }

    @Override // unnamed.PageSupport
    public void goToOffset(int steps) {
    }

    @Override // unnamed.PageSupport
    public boolean canGoBack() {
        // History navigation is unavailable: back, forward and offset checks all return false, and
        // goBack and goToOffset do nothing.
        return false;
    }

    @Override // unnamed.PageSupport
    public boolean canGoForward() {
        return false;
    }

    @Override // unnamed.PageSupport
    public boolean canGoToOffset(int steps) {
        return false;
    }

    @Override // unnamed.PageSupport
    public void reload() {
    }

    @Override // unnamed.PageSupport
    public void handleSpecialUrl() {
    }

    @Override // unnamed.PageSupport
    public void requestBitmap(PageLoadCallback callback, LoadState state) {
    }

    @Override // unnamed.PageSupport
    public void requestFrameCallback(CompletionHandler callback) {
    }

    @Override // unnamed.PageSupport
    public void setCovered(boolean covered) {
    }

    public boolean hasSelection() {
        return false;
    }

    public boolean isFindInPageActive() {
        return false;
    }

    @Override // unnamed.PageSupport
    public void clearSelection() {
    }

    @Override // unnamed.PageSupport
    public void findText(String text) {
    }

    @Override // unnamed.PageSupport
    public void findNext() {
    }

    @Override // unnamed.PageSupport
    public void findPrevious() {
    }

    @Override // unnamed.PageSupport
    public void stopFinding() {
    }

    public void selectAll() {
    }

    public void copySelection() {
    }

    @Override // unnamed.PageSupport
    public boolean savePage() {
        // Nothing is loaded, so saving always reports failure.
        return false;
    }

    public void zoomIn() {
    }

    public void zoomOut() {
    }

    public void requestFocus() {
    }

    public void onLowMemory() {
    }

    @Override // unnamed.PageSupport
    public BaseContextMenu createContextMenu(MenuActionListener listener) {
        // Context menus are unsupported; callers must not request one.
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.PageSupport
    public void setContextMenuBuilder(ContextMenuController controller) {
    }

    @Override // unnamed.PageSupport
    public void stopLoading() {
    }

    public void updateCounter(int counterId, int count) {
    }

    public void scheduleTimeout(int milliseconds, int tab) {
    }

    @Override // unnamed.PageSupport
    public void evaluateJavaScript(String script, JavaScriptResultHandler handler) {
        // No script engine exists, so any evaluation request throws.
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.PageSupport
    public void saveUrl(String url, ActionItem params) {
    }

    @Override // unnamed.PageSupport
    public void loadUrl(String url, ActionItem params, NavigationSource source) {
        // params and source are ignored. Because createEntry asserts on a second call, each
        // instance loads one URL.
        createEntry(url);
        showEntry();
    }

    /**
     * The entry's title is passed for all four string arguments and its media type as the id, and
     * start and finish are reported back to back. Both delegate and currentEntry must be set, or a
     * NullPointerException follows.
     */
    private void showEntry() {
        String title = this.currentEntry.getTitle();
        this.delegate.onPageStarted(this.currentEntry.getMediaType(), title, title, title, title, true, true);
        this.delegate.onPageFinished();
    }

    @Override // unnamed.PageSupport
    public MediaList getNavigationHistory() {
        assert this.history != null;
        // Returns the live list field itself.
        return this.history;
    }

    @Override // unnamed.PageSupport
    public void setNavigationHistory(MediaList list) {
        // Exactly one item is expected, and its getTitle becomes the URL. For a TabSource list
        // this is the SavedEntry's originalUrl, through TabEntry.getTitle.
        assert list.getCount() == 1;
        createEntry(list.getItem(0).getTitle());
        if (this.active) {
            showEntry();
        } else {
            // Showing waits for setActive(true), since the delegate is only told about an active
            // page.
            this.pendingLoad = true;
        }
    }

    @Override // unnamed.PageSupport
    public void setActive(boolean active) {
        this.active = active;
        // pendingLoad is cleared before showing, so the entry is shown once. For example, history
        // arrives while inactive, setActive(false) does nothing, and setActive(true) shows it.
        if (this.pendingLoad && active) {
            this.pendingLoad = false;
            showEntry();
        }
    }

    // The rest of the engine page contract: nothing to do for a page that fetches nothing.
    @Override public void pause() {}
    @Override public void resume() {}
    @Override public void onPause() {}
    @Override public void onResume() {}
    @Override public void onStart() {}
    @Override public void onStop() {}
    @Override public void destroy() {}
    @Override public void goForward() {}
    /**
     * This page is never covered, crashed or rendering.
     */
    @Override public boolean isCovered() { return false; }
    @Override public boolean isCrashed() { return false; }
    @Override public boolean isRendering() { return false; }
    @Override public void setUserAgent(String userAgent) {}
    @Override public void saveState() {}
    @Override public void restoreState() {}
    @Override public void clearCache() {}
    @Override public void invalidate() {}
    @Override public void closeMenus() {}
    @Override public void cut() {}
    @Override public void paste(int x, int y) {}
    @Override public void selectWord(int x, int y) {}
    @Override public void scrollToTop() {}
    @Override public void scrollToBottom() {}
    @Override public void refreshPreferences() {}
    @Override public void scrollTo(int x, int y) {}
    @Override public void setWebSettings(MarginAnimator slideAnimation) {}
    @Override public void setOverScroll(float x, float y) {}
    /**
     * Always reports one tab.
     */
    @Override public int getTabCount() { return 1; }
    @Override public void hideNextEntry() {}
    @Override public boolean canCollapse() { return false; }
    @Override public boolean hasSavedPage() { return false; }
    @Override public boolean isDefaultMode() { return false; }
    /**
     * No password form is ever pending, for any host.
     */
    @Override public boolean isPasswordFormPending(String hostName) { return false; }
    @Override public void setScrollPosition(int xPosition) {}
    @Override public void updateTouchTime() {}
    @Override public void pauseRendering() {}
    /**
     * Keys are never consumed, so the caller handles them.
     */
    @Override public boolean dispatchKey(int androidKey) { return false; }
    @Override public void pauseVideo() {}
    /**
     * The single entry is never pruned.
     */
    @Override public void pruneHistory() {}
    @Override public void onBackground() {}
}
