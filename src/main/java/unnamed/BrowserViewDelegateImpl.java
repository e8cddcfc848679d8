/*
 * Forwards every WebTabDelegate callback from an overlay engine to the owning BrowserTab, passing
 * the arguments unchanged and returning the tab's answers. The only added step is in
 * onPageStarted, which ends the overlay before the tab hears of the page. The tab is fixed at
 * construction, so one delegate serves one tab, and all shared state lives in the tab rather than
 * here.
 */
package unnamed;

import java.util.List;

/**
 * Delegate of a tab's overlay: the navigator of another engine that loads while the tab still
 * shows its old one. The first page it starts makes it the tab's navigator; everything else goes
 * to the tab.
 */
class BrowserViewDelegateImpl implements WebTabDelegate {
    /**
     * Receives every forwarded call; it is final, so it never changes after construction.
     */
    final BrowserTab tab;

    BrowserViewDelegateImpl(BrowserTab tab) {
        this.tab = tab;
    }

    @Override
    public void onPageStarted(int entryId, String url, String originalUrl, String lastTitle, String title, boolean restored, boolean userNavigation) {
        // This must run before the forward below, so the tab has ended its overlay before it
        // processes the start. It runs on every start, not just the first, so finishOverlay is
        // called again for each later page.
        tab.finishOverlay();
        tab.onPageStarted(entryId, url, originalUrl, lastTitle, title, restored, userNavigation);
    }

    @Override
    public void onScaleChanged(int scrollY, float delta, int contentHeight) {
        tab.onScaleChanged(scrollY, delta, contentHeight);
    }

    @Override
    public void onNavigation(PlayerState state) {
        tab.onNavigation(state);
    }

    @Override
    public void onTabChanged(WebTab webTab, boolean focused) {
        tab.onTabChanged(webTab, focused);
    }

    @Override
    public void showConfirmDialog(DialogResultListener listener, boolean p1, String url, String message) {
        tab.showConfirmDialog(listener, p1, url, message);
    }

    @Override
    public void showPromptDialog(DialogResultListener listener, boolean p1, String url, String message, String defaultPrompt) {
        tab.showPromptDialog(listener, p1, url, message, defaultPrompt);
    }

    @Override
    public void showBeforeUnloadDialog(DialogResultListener listener, boolean p1, String message, boolean isReload) {
        tab.showBeforeUnloadDialog(listener, p1, message, isReload);
    }

    @Override
    public void showAlertDialog(DialogResultListener listener, boolean b, String url, String message) {
        tab.showAlertDialog(listener, b, url, message);
    }

    @Override
    public void onSecurityStateChanged(SecurityState securityState) {
        tab.onSecurityStateChanged(securityState);
    }

    @Override
    public void setTabListener(DialogFactory dialog) {
        tab.setTabListener(dialog);
    }

    @Override
    public void attachTab(MenuInfo menuInfo) {
        tab.attachTab(menuInfo);
    }

    @Override
    public void detachTab(MenuInfo menuInfo) {
        tab.detachTab(menuInfo);
    }

    @Override
    public void onSelectTab() {
        tab.onSelectTab();
    }

    @Override
    public void showDialog(PermissionType type, String origin) {
        tab.showDialog(type, origin);
    }

    @Override
    public void showDialogWith(PermissionType type, String origin, PermissionCallback callback) {
        tab.showDialogWith(type, origin, callback);
    }

    @Override
    public void openUrlInNewTab(String url, String originalUrl) {
        tab.openUrlInNewTab(url, originalUrl);
    }

    /**
     * acceptTypes, capture and the listener go to the tab untouched; the delegate neither checks
     * nor keeps them.
     */
    @Override
    public void openUrlWith(String acceptTypes, String capture, OnResultListener listener) {
        tab.openUrlWith(acceptTypes, capture, listener);
    }

    /**
     * choices stays a raw List and is passed on without any check of its element type.
     */
    @Override
    public void openUrlWithChoices(String title, String origin, List choices, ChoiceCallback callback) {
        tab.openUrlWithChoices(title, origin, choices, callback);
    }

    @Override
    public void setActiveState(boolean loading) {
        tab.setActiveState(loading);
    }

    @Override
    public void onLoadingChanged(boolean p0, String text) {
        tab.onLoadingChanged(p0, text);
    }

    @Override
    public void cancelDialogs() {
        tab.cancelDialogs();
    }

    @Override
    public boolean shouldShowContextMenu(ContextMenuInfo info) {
        // The tab's answer is returned as is; the delegate adds no rule of its own.
        return tab.shouldShowContextMenu(info);
    }

    @Override
    public boolean shouldOverrideLoad(String url, ActionItem referrer, boolean userGesture, boolean isPost, boolean isMainFrame) {
        // Whether a load is overridden is decided entirely by the tab, and all five arguments are
        // passed through.
        return tab.shouldOverrideLoad(url, referrer, userGesture, isPost, isMainFrame);
    }

    @Override
    public void clearHistory() {
        tab.clearHistory();
    }

    @Override
    public void onTitleChanged(String title) {
        tab.onTitleChanged(title);
    }

    @Override
    public void setFullscreen(boolean mediaActive) {
        tab.setFullscreen(mediaActive);
    }

    @Override
    public void setVisible(boolean fullscreen) {
        tab.setVisible(fullscreen);
    }

    @Override
    public boolean isFullscreen() {
        // This reports the tab's state, so a query made through the overlay sees the same value as
        // one made on the tab.
        return tab.isFullscreen();
    }

    @Override
    public void requestClose() {
        tab.requestClose();
    }

    @Override
    public boolean canHandle(String url) {
        return tab.canHandle(url);
    }

    @Override
    public void onHide() {
        tab.onHide();
    }

    @Override
    public void showTabs() {
        tab.showTabs();
    }

    @Override
    public void close() {
        tab.close();
    }

    @Override
    public NavigationSource getNavigationType() {
        // As with the other getters, the tab's own navigation type is returned, not one tracked by
        // the overlay.
        return tab.getNavigationType();
    }

    @Override
    public TabInterface getCurrentTab() {
        return tab.getCurrentTab();
    }
}
