/*
 * Wraps one engine page for a NavigationController and acts as that page's delegate. Most
 * callbacks go straight to the controller's delegate. onShow, onPageStarted and
 * onNavigationAborted first commit or discard the controller's pending entry when this entry is
 * the pending one. The page can be discarded to free it, with its history kept in the history
 * field, and activate rebuilds a page from that history. Flags record whether the entry is a root,
 * still untouched (saved), hidden or in the foreground.
 */
package unnamed;

import java.util.List;

/**
 * One entry of a NavigationController: an engine page and its history. The entry is the page's
 * delegate; it passes every callback on to the controller's delegate and commits itself when it
 * is the controller's pending entry and its page starts.
 */
class NavigationTab implements PanelController {
    final NavigationController controller;
    /**
     * Null while the entry is discarded; getHistory, setHistory, activate and discard all check
     * for that.
     */
    PageSupport tab;
    /**
     * The history of a discarded page, applied again when the entry is activated.
     */
    private MediaList history;
    private String url;
    private boolean root;
    /**
     * Starts true and turns false on the first onPageStarted; nothing sets it back.
     */
    private boolean saved = true;
    private boolean hidden;
    private boolean foreground;

    NavigationTab(NavigationController controller) {
        this.controller = controller;
        // The new page is wired to this entry at once, so its first callbacks already reach the
        // controller.
        setTab(this, controller.browserManager.newTab(controller.getMode()));
    }

    static void setTab(NavigationTab entry, WebTab tab) {
        // newTab must return a PageSupport, or this cast fails. Setting the delegate routes the
        // page's callbacks through this entry.
        entry.tab = (PageSupport) tab;
        tab.setDelegate(entry);
    }

    void setRoot(boolean root) {
        this.root = root;
    }

    NavigationTab getParent() {
        // Always the controller's first entry, whichever entry asks.
        return (NavigationTab) controller.entries.get(0);
    }

    /**
     * True until a page starts in this entry.
     */
    boolean isSaved() {
        return saved;
    }

    /**
     * Whether the entry is kept when another entry becomes current; only an untouched root entry
     * is dropped.
     */
    boolean isKept() {
        // A root entry whose page never started gives false. A non-root entry, or a root after a
        // page has started, gives true.
        return !root || !saved;
    }

    boolean isBlank() {
        // Counts the live page's history, or the stored history while discarded.
        return getHistory().getCount() == 0;
    }

    boolean isHidden() {
        return hidden;
    }

    void setHidden(boolean hidden) {
        this.hidden = hidden;
        // Hiding pauses a live page; unhiding does not resume it.
        if (hidden && tab != null) {
            tab.pause();
        }
    }

    void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    void setUrl(String url) {
        this.url = url;
    }

    boolean supports(String url) {
        return tab != null && tab.supports(url);
    }

    MediaList getHistory() {
        return tab != null ? tab.getNavigationHistory() : history;
    }

    void setHistory(MediaList history) {
        // Stored as well as applied, so activate can rebuild from it if the entry loses its page.
        this.history = history;
        if (tab != null) {
            tab.setNavigationHistory(history);
        }
    }

    /**
     * Brings a discarded page back from its history.
     */
    void activate() {
        if (tab == null) {
            // A fresh page gets the history saved by discard or setHistory. A live page is left as
            // it is, and only the hidden flag changes.
            setTab(this, controller.browserManager.newTab(controller.getMode()));
            tab.setNavigationHistory(history);
        }
        hidden = false;
    }

    void suspend() {
        // Requires a live page; after discard, activate must come first.
        tab.pause();
    }

    void discard() {
        if (tab != null) {
            // The history is saved before destroy. Nulling tab then marks the entry as discarded
            // for the null checks elsewhere.
            history = tab.getNavigationHistory();
            tab.destroy();
            tab = null;
        }
    }

    /**
     * Makes this entry current and moves offset steps in its history.
     */
    void setIndex(int offset) {
        // activate comes first, so a discarded entry has a page to switch to and move in. An
        // offset of 0 only switches.
        activate();
        controller.switchToEntry(this);
        if (offset != 0) {
            tab.goToOffset(offset);
        }
    }

    @Override
    public String toString() {
        // A null URL prints as empty: url a in the foreground gives [a foreground], and no URL in
        // the background gives [].
        return "[" + (url != null ? url : "") + (foreground ? " foreground" : "") + "]";
    }

    private WebTabDelegate target() {
        // Read on every call, so a delegate replaced on the controller takes effect at once.
        return controller.delegate;
    }

    /**
     * onBegin, setEnabled, onSuspendResult and onPageFinished are not passed on to the
     * controller's delegate.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onShow() {
        // Only the pending entry acts; for any other entry, showing does nothing here.
        if (controller.pendingEntry == this) {
            controller.commitPendingEntry();
        }
    }

    @Override
    public void onNavigationAborted() {
        // An aborted navigation in the pending entry makes the controller drop that entry.
        if (controller.pendingEntry == this) {
            controller.discardPendingEntry();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void onSuspendResult(boolean result) {
    }

    @Override
    public void onPageFinished() {
    }

    @Override
    public void onPageStarted(int entryId, String url, String originalUrl, String lastTitle, String title, boolean restored, boolean userNavigation) {
        // Order matters: the entry is marked used and the pending entry committed before the
        // controller's delegate hears of the page start.
        saved = false;
        onShow();
        target().onPageStarted(entryId, url, originalUrl, lastTitle, title, restored, userNavigation);
    }

    /**
     * From here on, each callback is passed unchanged to target(), and any result is returned as
     * it comes.
     */
    @Override
    public void onScaleChanged(int scrollY, float delta, int contentHeight) {
        target().onScaleChanged(scrollY, delta, contentHeight);
    }

    @Override
    public void onNavigation(PlayerState state) {
        target().onNavigation(state);
    }

    @Override
    public void onTabChanged(WebTab tab, boolean focused) {
        target().onTabChanged(tab, focused);
    }

    @Override
    public void showConfirmDialog(DialogResultListener listener, boolean p1, String url, String message) {
        target().showConfirmDialog(listener, p1, url, message);
    }

    @Override
    public void showPromptDialog(DialogResultListener listener, boolean p1, String url, String message, String defaultPrompt) {
        target().showPromptDialog(listener, p1, url, message, defaultPrompt);
    }

    @Override
    public void showBeforeUnloadDialog(DialogResultListener listener, boolean p1, String message, boolean isReload) {
        target().showBeforeUnloadDialog(listener, p1, message, isReload);
    }

    @Override
    public void showAlertDialog(DialogResultListener listener, boolean b, String url, String message) {
        target().showAlertDialog(listener, b, url, message);
    }

    @Override
    public void onSecurityStateChanged(SecurityState securityState) {
        target().onSecurityStateChanged(securityState);
    }

    @Override
    public void setTabListener(DialogFactory dialog) {
        target().setTabListener(dialog);
    }

    @Override
    public void attachTab(MenuInfo menuInfo) {
        target().attachTab(menuInfo);
    }

    @Override
    public void detachTab(MenuInfo menuInfo) {
        target().detachTab(menuInfo);
    }

    @Override
    public void onSelectTab() {
        target().onSelectTab();
    }

    @Override
    public void showDialog(PermissionType type, String origin) {
        target().showDialog(type, origin);
    }

    @Override
    public void showDialogWith(PermissionType type, String origin, PermissionCallback callback) {
        target().showDialogWith(type, origin, callback);
    }

    @Override
    public void openUrlInNewTab(String url, String originalUrl) {
        target().openUrlInNewTab(url, originalUrl);
    }

    @Override
    public void openUrlWith(String acceptTypes, String capture, OnResultListener listener) {
        target().openUrlWith(acceptTypes, capture, listener);
    }

    @Override
    public void openUrlWithChoices(String title, String origin, List choices, ChoiceCallback callback) {
        target().openUrlWithChoices(title, origin, choices, callback);
    }

    @Override
    public void setActiveState(boolean loading) {
        target().setActiveState(loading);
    }

    @Override
    public void onLoadingChanged(boolean p0, String text) {
        target().onLoadingChanged(p0, text);
    }

    @Override
    public void cancelDialogs() {
        target().cancelDialogs();
    }

    @Override
    public boolean shouldShowContextMenu(ContextMenuInfo info) {
        return target().shouldShowContextMenu(info);
    }

    @Override
    public boolean shouldOverrideLoad(String url, ActionItem referrer, boolean userGesture, boolean isPost, boolean isMainFrame) {
        return target().shouldOverrideLoad(url, referrer, userGesture, isPost, isMainFrame);
    }

    @Override
    public void clearHistory() {
        target().clearHistory();
    }

    @Override
    public void onTitleChanged(String title) {
        target().onTitleChanged(title);
    }

    @Override
    public void setFullscreen(boolean mediaActive) {
        target().setFullscreen(mediaActive);
    }

    @Override
    public void setVisible(boolean fullscreen) {
        target().setVisible(fullscreen);
    }

    @Override
    public boolean isFullscreen() {
        return target().isFullscreen();
    }

    @Override
    public void requestClose() {
        target().requestClose();
    }

    @Override
    public boolean canHandle(String url) {
        return target().canHandle(url);
    }

    @Override
    public void onHide() {
        target().onHide();
    }

    @Override
    public void showTabs() {
        target().showTabs();
    }

    @Override
    public void close() {
        target().close();
    }

    @Override
    public NavigationSource getNavigationType() {
        return target().getNavigationType();
    }

    @Override
    public TabInterface getCurrentTab() {
        return target().getCurrentTab();
    }
}
