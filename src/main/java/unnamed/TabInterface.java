/*
 * Contract for a browser tab, extending TabController and TrimLevelListener. It covers identity
 * and int-keyed attributes, lifecycle hooks such as attach, detach, destroy and low memory, and
 * navigation by history offset. It also covers load-state callbacks, page queries such as URL,
 * title, security and player state, find-in-page, scrolling and billboard bitmaps, and a SavedTab
 * snapshot.
 */
package unnamed;

public interface TabInterface extends TabController, TrimLevelListener {
    int getId();

    void setAttribute(int key, Object value);

    /**
     * Attributes are stored as Object under int keys, so callers cast the value they read back.
     */
    Object getAttribute(int key);

    boolean isDestroyed();

    WebTab getActiveNavigator();

    void onDestroy();

    void navigateBack();

    void goToOffset(int offset);

    boolean canGoToOffset(int offset);

    void runWhenReady(PageLoadCallback callback, LoadState loadState);

    void runWhenReady(PageLoadCallback callback, LoadState loadState, Runnable runnable, int timeout);

    void addListener(CompletionHandler handler);

    void openOverride(String userAgent);

    void onLowMemory();

    void onAttached();

    void onDetached();

    void restore();

    void setActive(boolean active);

    PageInfo getCurrentPage();

    boolean canNavigate();

    boolean isActive();

    SecurityState getSecurityState();

    boolean isSecure();

    boolean isLoading();

    boolean isFullscreen();

    boolean isStopped();

    boolean hasLoadableUrl();

    String getUrl();

    String getLastTitle();

    String getInitialUrl();

    NavigationSource getNavigationType();

    String getTitle();

    String getDisplayTitle();

    PlayerState getPlayerState();

    boolean isPinned();

    BillboardBitmap getBillboard();

    void setBillboard(BillboardBitmap billboard, boolean notify, boolean animate);

    void setScrollMode(ScrollMode mode, boolean animate);

    void hideUi();

    void findText(String text);

    void findNext();

    void findPrevious();

    void stopFinding();

    void scrollToTop();

    void scrollToBottom();

    void refreshPreferences();

    boolean savePage();

    void loadSearch(String query, boolean reuseEntry);

    SearchEntry getPendingEntry();

    void requestReload();

    /**
     * Returns the SavedTab form stored in TabSetState.tabs when tabs are saved.
     */
    SavedTab getSnapshot();
}
