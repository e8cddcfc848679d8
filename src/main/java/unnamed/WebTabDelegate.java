package unnamed;

import java.util.List;

/**
 * Callbacks a WebTab makes into the browser UI for navigation, dialogs, new tabs and visibility.
 */
public interface WebTabDelegate {

    void onScaleChanged(int fromScale, float toScale, int returnActionId);

    void onPageStarted(int tabId, String url, String favicon, String initialTitle, String sourceUrl, boolean isInitialLoad, boolean isHandheldFriendly);

    void onNavigation(PlayerState state);

    void onTabChanged(WebTab tab, boolean focused);

    void showSecurityDialog(LoadListener2 tabListener, boolean p1, String url, String errorDesc);

    void showPermissionPrompt(LoadListener2 tabListener, boolean p1, String originString, String resourceString, String channel);

    void showAuthDialog(LoadListener2 tabListener, boolean p1, String url, boolean isHttpAuth);

    void onSecurityStateChanged(SecurityState securityState);

    void setTabListener(DialogFactory tabListener);

    void attachTab(MenuInfo menuInfo);

    void showDialog(PermissionType type, String textMessage);

    void showDialogWith(PermissionType type, String textMessage, PermissionCallback callback);

    void openUrlInNewTab(String url, String openerUrl);

    void openUrlWith(String url, String openerUrl, OnResultListener onResultListener);

    /**
     * choices is a raw List, so implementations cast its elements.
     */
    void openUrlWithChoices(String message, String operation, List choices, ChoiceCallback callback);

    void setActiveState(boolean active);

    void onLoadingChanged(boolean p0, String url);

    boolean shouldShowContextMenu(ContextMenuInfo info);

    boolean shouldOverrideLoad(String url, ActionItem actionItem, boolean boolean1, boolean newTab, boolean willReplaceCurrent);

    void clearHistory();

    void showFormResubmit(LoadListener2 tabListener, boolean b, String message, String url);

    void detachTab(MenuInfo menuInfo);

    void onTitleChanged(String title);

    void setFullscreen(boolean fullscreen);

    void goBack();

    boolean canHandle(String url);

    void setVisible(boolean visible);

    void onHide();

    void onFocus();

    void onSelectTab();

    boolean isLoading();

    NavigationSource getNavigationType();

    TabInterface getCurrentTab();

    void close();
}
