/*
 * Callbacks that a web tab makes back into its host: page start, navigation, title and loading
 * progress, security changes, script dialogs, permission and file-choice prompts, context menu and
 * load decisions, fullscreen and visibility, and requests to open, close or show tabs. Some
 * methods return answers instead of only notifying. shouldShowContextMenu, shouldOverrideLoad and
 * canHandle let the host decide on engine behaviour, and isFullscreen and getCurrentTab report
 * host state back to the tab.
 */
package unnamed;

import java.util.List;

public interface WebTabDelegate {

    void onScaleChanged(int scrollY, float delta, int contentHeight);

    void onPageStarted(int entryId, String url, String originalUrl, String lastTitle, String title, boolean restored, boolean userNavigation);

    void onNavigation(PlayerState state);

    void onTabChanged(WebTab tab, boolean focused);

    /**
     * The confirm, prompt, before-unload and alert methods each take a DialogResultListener as
     * their first argument.
     */
    void showConfirmDialog(DialogResultListener resultListener, boolean p1, String url, String message);

    void showPromptDialog(DialogResultListener resultListener, boolean p1, String url, String message, String defaultPrompt);

    void showBeforeUnloadDialog(DialogResultListener resultListener, boolean p1, String message, boolean isReload);

    void showAlertDialog(DialogResultListener resultListener, boolean b, String url, String message);

    void onSecurityStateChanged(SecurityState securityState);

    void setTabListener(DialogFactory dialog);

    void attachTab(MenuInfo menuInfo);

    void detachTab(MenuInfo menuInfo);

    void onSelectTab();

    void showDialog(PermissionType type, String origin);

    void showDialogWith(PermissionType type, String origin, PermissionCallback callback);

    void openUrlInNewTab(String url, String originalUrl);

    void openUrlWith(String acceptTypes, String capture, OnResultListener onResultListener);

    void openUrlWithChoices(String title, String origin, List choices, ChoiceCallback callback);

    void setActiveState(boolean loading);

    void onLoadingChanged(boolean p0, String text);

    void cancelDialogs();

    boolean shouldShowContextMenu(ContextMenuInfo info);

    boolean shouldOverrideLoad(String url, ActionItem referrer, boolean userGesture, boolean isPost, boolean isMainFrame);

    void clearHistory();

    void onTitleChanged(String title);

    void setFullscreen(boolean mediaActive);

    void setVisible(boolean fullscreen);

    boolean isFullscreen();

    void requestClose();

    boolean canHandle(String url);

    void onHide();

    void showTabs();

    void close();

    NavigationSource getNavigationType();

    /**
     * Returns the TabInterface side of the host, the type BrowserEventHandler and BrowserTarget
     * work with.
     */
    TabInterface getCurrentTab();
}
