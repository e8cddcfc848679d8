/*
 * Holds either a BrowserTab's saved history or a live WebTab in overlay, never both. getWebTab
 * creates the WebTab on first use through the tab's fragment and hands it the history, which is
 * then cleared; close reverses this. Load, pause and resume calls go straight to the BrowserTab.
 */
package unnamed;

import android.os.Handler;

/**
 * The engine side of a BrowserTab. A restored tab keeps only its saved history until its
 * navigator is needed; close drops the navigator again and keeps the history.
 */
public class TabState {
    final BrowserTab tab;
    private final BrowsingMode mode;
    /**
     * Meaningful only while overlay is null. getNavigationHistory reads from whichever side is
     * live.
     */
    private MediaList history;
    WebTab overlay;

    public TabState(BrowserTab tab, BrowsingMode mode, MediaList history) {
        this.tab = tab;
        this.mode = mode;
        this.history = history;
    }

    /**
     * Starts live: there is no saved history, and the mode comes from the given WebTab.
     */
    public TabState(BrowserTab tab, WebTab webTab) {
        this.tab = tab;
        this.mode = webTab.getMode();
        replaceWebTab(webTab);
    }

    /**
     * Creates the navigator from the saved history on first use.
     */
    public WebTab getWebTab() {
        if (overlay == null) {
            replaceWebTab(tab.fragment.createWebTab(mode));
            // The history is handed over before it is cleared, so history kept by close returns on
            // the next getWebTab.
            overlay.setNavigationHistory(history);
            history = null;
        }
        return overlay;
    }

    /**
     * Every WebTab set here, whether created on first use or passed in, gets the BrowserTab as its
     * delegate.
     */
    final void replaceWebTab(WebTab webTab) {
        overlay = webTab;
        overlay.setDelegate(tab);
    }

    /**
     * True once a WebTab exists. False for a tab that holds only saved history.
     */
    public boolean isRestored() {
        return overlay != null;
    }

    public void restore() {
        getWebTab();
    }

    public MediaList getNavigationHistory() {
        return overlay != null ? overlay.getNavigationHistory() : history;
    }

    public int getHistorySize() {
        return getNavigationHistory().getCount();
    }

    public BrowsingMode getMode() {
        return mode;
    }

    /**
     * Reading the engine type creates the WebTab if there is none.
     */
    public EngineType getEngineType() {
        return getWebTab().getType();
    }

    public void runWhenReady(PageLoadCallback callback, LoadState loadState) {
        tab.scheduleLoad(callback, loadState);
    }

    /**
     * runnable runs timeout ms later whatever the request gives.
     */
    public void runWhenReady(PageLoadCallback callback, LoadState loadState, Runnable runnable, int timeout) {
        runWhenReady(callback, loadState);
        if (runnable != null) {
            // new Handler() binds to the calling thread's looper, so the caller must be on a
            // thread that has one.
            new Handler().postDelayed(runnable, timeout);
        }
    }

    public void pause() {
        tab.pauseAll();
    }

    public void resume() {
        tab.resumeAll();
    }

    /**
     * Drops the navigator but keeps its history, so the tab is restored when it is needed again.
     */
    public void close() {
        if (overlay != null) {
            history = overlay.getNavigationHistory();
            overlay.destroy();
            overlay = null;
        }
    }

    public void trimHistory() {
        // Only inactive tabs give up their WebTab; the active tab keeps it.
        if (!tab.isActive()) {
            close();
        }
    }

    public void destroy() {
        // Unlike close, the history is not saved and overlay stays set.
        if (overlay != null) {
            overlay.destroy();
        }
    }
}
