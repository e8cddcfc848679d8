package unnamed;

/**
 * The engine side of a tab. getBrowserManager links a tab to its engine; BrowserTarget relies on
 * this for web kinds.
 */
public interface WebTab extends TabController {

    void destroy();

    void setActive(boolean active);

    WebTabDelegate getDelegate();

    void setDelegate(WebTabDelegate delegate);

    BrowserManager getBrowserManager();

    void setNavigationHistory(MediaList history);

    void goBack();

    void goForward();

    void goToOffset(int offset);

    boolean canGoToOffset(int offset);

    boolean isCovered();

    boolean isCrashed();

    boolean isRendering();

    void setUserAgent(String userAgent);

    void saveState();

    void restoreState();

    void clearCache();

    void invalidate();

    void clearSelection();

    /**
     * Called instead of a load for a URL of the OBML engine's own pages ("b:") when this tab is
     * of another engine.
     */
    void handleSpecialUrl();

    void closeMenus();

    void requestBitmap(PageLoadCallback callback, LoadState loadState);

    void requestFrameCallback(CompletionHandler handler);

    void setContextMenuBuilder(ContextMenuController contextMenuController);

    void cut();

    /**
     * ContextMenuActionHandler calls this with the centre of the menu bounds for PASTE.
     */
    void paste(int x, int y);

    void selectWord(int x, int y);

    void saveUrl(String url, ActionItem referrer);

    void findText(String text);

    void findNext();

    void findPrevious();

    void stopFinding();

    void scrollToTop();

    void scrollToBottom();

    void refreshPreferences();

    boolean savePage();

    void scrollBy(float dx, float dy);

    void scrollTo(int x, int y);

    void setScrollMode(ScrollMode scrollMode, boolean animate);

    void setWebSettings(MarginAnimator slideAnimation);

    void setZoom(int zoomLevel);

    int getVerticalScrollPositionInScreenCoords();

    void setVerticalPosition(int verticalPosition);

    void setVerticalViewportOffset(int viewportOffset);

    void setTopOverScroll(int topOverScroll);

    void setBottomOverScroll(int bottomOverScroll);

    void setOverScroll(float x, float y);

    int getTabCount();

    void hideNextEntry();

    boolean canCollapse();
}
