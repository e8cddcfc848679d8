package unnamed;

/**
 * Contract shared by a user tab (TabInterface) and the engine navigator behind it (WebTab).
 */
public interface TabController {
    void pause();
    void resume();
    void onPause();
    void onResume();
    void onStart();
    void onStop();
    void loadUrl(String url, ActionItem referrer, NavigationSource source);
    void reload();
    void stopLoading();
    boolean canGoBack();
    boolean canGoForward();
    EngineType getType();
    BrowsingMode getMode();
    MediaList getNavigationHistory();
    void setCovered(boolean covered);
    BaseContextMenu createContextMenu(MenuActionListener listener);
    void evaluateJavaScript(String script, JavaScriptResultHandler handler);
}
