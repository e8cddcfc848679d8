package unnamed;

/**
 * Tab as handled by TabManager, combining TabController and TrimLevelListener.
 */
public interface TabInterface extends TabController, TrimLevelListener {
    boolean isCovered();

    String getUrl();

    String getDisplayTitle();

    String getInitialUrl();

    String getLastTitle();

    String getTitle();

    PlayerState getLoadState();

    boolean isDestroyed();

    BillboardBitmap getLock();

    SecurityState getSecurityState();

    void requestReload();

    /**
     * Returns the TabSnapshot form stored in TabSetState.tabs when tabs are saved.
     */
    TabSnapshot getSnapshot();

    boolean isLoading();

    void hideUi();

    boolean hasLoadableUrl();

    SearchEntry getPendingEntry();

    int getId();

    Object getTag(int key);

    void setTag(int key, Object value);

    void addLoadCallback(PageLoadCallback callback, LoadState state, Runnable runnable, int timeout);

    void setScrollMode(ScrollMode mode, boolean animate);

    void setBitmap(BillboardBitmap bitmap, boolean animate, boolean force);

    void loadUrl(String url, boolean replace);

    void setCovered(boolean covered);

    boolean isActive();

    NavigationSource getNavigationType();

    PageInfo getCurrentPage();

    boolean isPinned();

    WebTab getActiveNavigator();

    boolean isSkippingHistory();
}
