package unnamed;

/**
 * getBrowserManager links a tab to its engine; BrowserTarget relies on this for web kinds.
 */
public interface WebTab extends TabController {

    void cut();

    void reload();

    void stopLoading();

    void scrollBy(float p0, float p1);

    void setContextMenuBuilder(ContextMenuController contextMenuController);

    void openPage(ScrollMode scrollMode, boolean p1);

    void setWebSettings(MarginAnimator p0);

    void loadUrl(String url, ActionItem referrer);

    /**
     * ContextMenuActionHandler calls this with the centre of the menu bounds for PASTE.
     */
    void longPressAt(int x, int y);

    void setZoom(int zoomLevel);

    void scrollTo(int x, int y);

    BrowserManager getBrowserManager();

    WebTabDelegate getDelegate();

    int getVerticalScrollPositionInScreenCoords();

    void setActive(boolean active);

    void setBottomOverScroll(int bottomOverScroll);

    void setDelegate(WebTabDelegate delegate);

    void setNavigationHistory(NavigationHistoryView navigationHistoryView);

    void setTopOverScroll(int topOverScroll);

    void setVerticalPosition(int verticalPosition);

    void setVerticalViewportOffset(int viewportOffset);
}
