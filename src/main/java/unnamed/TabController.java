package unnamed;

/**
 * Contract for one tab regardless of engine; getType reports the EngineType behind it and getMode
 * whether it is Default or Private.
 */
public interface TabController {
    void destroy();
    void pause();
    void resume();
    void stop();
    void loadUrl(String url);
    void reload();
    void goBack();
    void goForward();
    BaseContextMenu createContextMenu(MenuActionListener listener);
    EngineType getType();
    BrowsingMode getMode();
    void clearHistory();
    boolean canGoBack();
    boolean canGoForward();
    void stopLoading();
    void zoomIn();
    void zoomOut();
    void reloadIgnoringCache();
    void show();
    void hide();
    void setCompletionHandler(CompletionHandler callback);
    void setLoadCallback(PageLoadCallback callback, LoadState loadState);
    boolean isSuspended();
    boolean isVisible();
    MediaList getNavigationHistory();
    void selectTab(int index);
    boolean isLoading();
    /**
     * Unlike loadUrl, this also passes an ActionItem and a NavigationSource.
     */
    void navigate(String url, ActionItem intent, NavigationSource source);
    boolean canClose(int index);
    void evaluateJavaScript(String script, JavaScriptResultHandler js);
    void setCovered(boolean covered);
}
