/*
 * Presents a browser tab's history as an ordered list of NavigationTab entries, each with its own
 * tab and history list, behind a single WebTab. Most WebTab calls forward to the current entry's
 * tab. loadUrl opens a pending entry when the current one cannot handle the URL, and
 * commitPendingEntry drops every entry after the current one before appending and switching to it.
 * Back, forward and offset navigation treat all entries' histories as one flat list, summing
 * counts to find the target entry. getNavigationHistory and setNavigationHistory carry the
 * per-entry split through SavedNavigationHistory, and several static fields are shared by every
 * controller.
 */
package unnamed;

import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;

import org.chromium.base.CommandLine;

public class NavigationController implements WebTab, TabNavigationListener {

    static int sCount;
    /**
     * Gives each controller a distinct id, starting at 1, which toString prints.
     */
    private static int sNextId;
    /**
     * Starts from the command-line switch; DevToolsFlagObserver later overwrites it, and the
     * change applies to every controller at once because the field is static.
     */
    static boolean sRemoteDebuggingEnabled = CommandLine.getInstance().hasSwitch("enable-remote-debugging");
    /**
     * Every constructed controller is added here and removed again in destroy.
     */
    private static ArrayList sInstances = new ArrayList();
    /**
     * Global rather than per controller, so entry ids handed out by different controllers never
     * repeat; it starts at 0 because 0 is the "no id yet" value in entryIds.
     */
    private static int sLastEntryId = 0;
    /**
     * Handler() binds to the Looper of the thread that initializes this class.
     */
    private static Handler sHandler = new Handler();
    
    private final int id = ++sNextId;
    /**
     * Ordered oldest to newest; it is a raw list, so every read casts to NavigationTab.
     */
    final ArrayList entries = new ArrayList();
    /**
     * Registered in the constructor and unregistered in destroy, so destroy must run to stop flag
     * events reaching this controller.
     */
    private final DevToolsFlagObserver observer = new DevToolsFlagObserver(this);
    /**
     * Maps a media type value to its entry id; SparseIntArray.get returns 0 for a missing key,
     * which is why assigned ids start at 1.
     */
    private final SparseIntArray entryIds = new SparseIntArray();
    final BrowserManager browserManager;
    private final EngineType type;
    private final BrowsingMode mode;
    /**
     * switchToEntry moves activation and focus between tabs only while this is true.
     */
    private boolean active;
    /**
     * Written by navigateEntry and read back through usedInstantBack.
     */
    boolean instantBack;
    NavigationTab currentEntry;
    /**
     * An entry loading in the background after loadInNewEntry, not yet part of entries; null when
     * nothing is pending.
     */
    NavigationTab pendingEntry;
    WebTabDelegate delegate;

    /**
     * Each controller starts with exactly one entry, a root entry that is also current, and starts
     * listening for flag events.
     */
    public NavigationController(BrowserManager browserManager, EngineType type, BrowsingMode mode) {
        sInstances.add(this);
        this.browserManager = browserManager;
        this.type = type;
        this.mode = mode;
        currentEntry = new NavigationTab(this);
        currentEntry.setRoot(true);
        entries.add(currentEntry);
        EventBus.register(observer);
    }

    private static void postToHandler(Runnable runnable) {
        sHandler.post(runnable);
    }

    private static WebTab fromTab(WebTab tabView) {
        NavigationController controller = new NavigationController(tabView.getBrowserManager(), tabView.getType(), tabView.getMode());
        NavigationTab.setTab(controller.currentEntry, tabView);
        return controller;
    }

    /**
     * Returns a stable id for mediaId, assigning the next global number the first time. Example:
     * with sLastEntryId 4, an unseen mediaId 17 gets 5 and is stored, and later calls with 17
     * return 5 without advancing the counter.
     */
    int getOrAssignEntryId(int mediaId) {
        int entryId = entryIds.get(mediaId);
        if (entryId == 0) {
            entryId = sLastEntryId + 1;
            sLastEntryId = entryId;
            entryIds.put(mediaId, entryId);
        }
        return entryId;
    }

    private void moveEntryId(int mediaId, int newMediaId) {
        if (mediaId != newMediaId) {
            int entryId = entryIds.get(mediaId);
            if (entryId != 0) {
                entryIds.delete(mediaId);
                entryIds.put(newMediaId, entryId);
            }
        }
    }

    @Override
    public void setNavigationHistory(MediaList history) {
        // An empty history leaves the existing entries untouched.
        int count = history.getCount();
        if (count == 0) {
            return;
        }
        // Only an untouched root current entry, which is not kept, may be replaced.
        assert currentEntry.isSaved() && !currentEntry.isKept();
        // Every existing entry is discarded; the restored history fully replaces them.
        for (Object obj : entries) {
            ((NavigationTab) obj).discard();
        }
        entries.clear();
        currentEntry = null;

        int[] counts = null;
        MediaList[] histories = null;
        // A NavigationHistoryData, such as the value from getNavigationHistory, carries the
        // per-entry split and the stored list for each entry.
        if (history instanceof NavigationHistoryData) {
            counts = ((NavigationHistoryData) history).getEntryCounts();
            histories = ((NavigationHistoryData) history).getEntries();
        }

        // A plain MediaList becomes a single entry that covers all of its items.
        if (counts == null) {
            counts = new int[] { count };
        }

        // Each slice [offset, offset + entryCount) of the flat history becomes one entry, and the
        // slice holding selectedIndex becomes current. Example: counts {2, 3} with selectedIndex 3
        // give slices 0..1 and 2..4, so the second entry is current with local index 3 - 2 = 1.
        int selectedIndex = history.getSelectedIndex();
        int offset = 0;
        int historyIndex = 0;
        for (int entryCount : counts) {
            NavigationTab entry = new NavigationTab(this);
            boolean isCurrentEntry = (selectedIndex >= offset && selectedIndex < offset + entryCount);
            // Without a stored list for this slice, the list is rebuilt from the flat items, and
            // an entry id is assigned to each item's media type on the way.
            if (histories == null || histories[historyIndex] == null) {
                MediaListImpl list =
                    new MediaListImpl(isCurrentEntry ? selectedIndex - offset : 0);
                for (int i = offset; i < offset + entryCount; i++) {
                    MediaInfo mediaInfo = history.getItem(i);
                    list.addItem(mediaInfo);
                    getOrAssignEntryId(mediaInfo.getMediaType());
                }
                entry.setHistory(list);
            } else {
                entry.setHistory(histories[historyIndex]);
            }
            // If selectedIndex lies outside every slice, no entry is activated and currentEntry
            // stays null.
            if (isCurrentEntry) {
                currentEntry = entry;
                entry.activate();
            }
            entries.add(entry);
            offset += entryCount;
            ++historyIndex;
        }

        noOp();
    }

    @Override
    public String toString() {
        // The entries' strings are appended directly, with no separator between them.
        StringBuilder sb = new StringBuilder(id + ": ");
        for (Object entry : entries) {
            sb.append(entry.toString());
        }
        return sb.toString();
    }

    static void noOp() {
    }

    /**
     * Does nothing when entry is already current. The previous entry is discarded if it is not
     * kept, hidden if its tab state is NO, and suspended otherwise.
     */
    void switchToEntry(NavigationTab entry) {
        if (currentEntry == entry) {
            return;
        }
        // The previous entry is kept before currentEntry is replaced so it can be deactivated and
        // then discarded, hidden or suspended below.
        NavigationTab previousEntry = currentEntry;
        assert entry != null;

        currentEntry = entry;

        if (previousEntry != null) {
            // if we are here, we must be switching from the active tab to another one,
            // so unfocus ourself.
            if (active) {
                // The delegate is told first, and then the previous tab loses its active state.
                this.delegate.onSelectTab();

                previousEntry.tab.setActive(false);
                View contentView = browserManager.getContainerView();
                // The container view's context must be a BrowserActivity, or this cast throws; the
                // keyboard is hidden only while the URL field does not have focus.
                if (!((BrowserActivity)contentView.getContext()).isUrlFieldFocused()) {
                    SoftInputMode.hideKeyboard(contentView);
                }
            }
            // Entries that are not kept leave the list entirely, so back and forward can no longer
            // reach them.
            if (!previousEntry.isKept()) {
                previousEntry.discard();
                entries.remove(previousEntry);
            } else if (previousEntry.tab.getSupportLevel() == SupportLevel.NO) {
                previousEntry.setHidden(true);
            } else {
                previousEntry.suspend();
            }
        }

        // Only an active controller hands the active state and focus to the new tab; the focus
        // request is skipped while the URL field has focus.
        if (active) {
            // switch on the active state for this Tab
            currentEntry.tab.setActive(true);
            BrowserManager newManager = currentEntry.tab.getBrowserManager();
            if (newManager != null) {
                View contentView = newManager.getContainerView();
                if (!((BrowserActivity)contentView.getContext()).isUrlFieldFocused()) {
                    contentView.requestFocus();
                }
            }
        }
        // The new entry is put in the foreground only when it replaces a non-blank entry.
        if (previousEntry != null && !previousEntry.isBlank()) {
            currentEntry.setForeground(true);
        }
    }

    /**
     * Any earlier pending entry is dropped and the current tab paused. If the current entry is
     * blank, the new entry is committed at once and loads as the current entry; otherwise it loads
     * as the pending entry until commitPendingEntry runs.
     */
    final void loadInNewEntry(String url, ActionItem referrerInfo, NavigationSource navigationType) {
        discardPendingEntry();
        currentEntry.tab.pause();
        pendingEntry = new NavigationTab(this);
        pendingEntry.setUrl(url);
        NavigationTab tabToLoad = pendingEntry;
        if (currentEntry.isBlank()) {
            commitPendingEntry();
            tabToLoad = currentEntry;
        }
        tabToLoad.tab.loadUrl(url, referrerInfo, navigationType);
    }

    /**
     * A pending entry that is already in entries is only paused and forgotten, because the list
     * still owns it. Otherwise it is discarded and the delegate is told the state is inactive, so
     * delegate must be set by then.
     */
    final void discardPendingEntry() {
        if (pendingEntry != null) {
            if (entries.contains(pendingEntry)) {
                pendingEntry.tab.pause();
                pendingEntry = null;
            } else {
                pendingEntry.discard();
                pendingEntry = null;
                delegate.setActiveState(false);
            }
        }
    }

    /**
     * Expects pendingEntry to be set. A new entry first truncates every entry after the current
     * one, as a fresh navigation branch, and is then appended. pendingEntry is cleared before
     * switchToEntry makes the entry current and disposes of the previous one.
     */
    final void commitPendingEntry() {
        if (!entries.contains(pendingEntry)) {
            discardEntriesAfter(currentEntry);
            entries.add(pendingEntry);
        }
        NavigationTab entryToActivate = pendingEntry;
        pendingEntry = null;
        switchToEntry(entryToActivate);
    }

    /**
     * Removes from the end backwards so the indexes still to be visited stay valid. Example: with
     * [A, B, C, D] and entry B at index 1, D and then C are discarded.
     */
    private void discardEntriesAfter(NavigationTab entry) {
        int index = entries.indexOf(entry);
        entry.tab.canCollapse();
        for (int i = entries.size() - 1; i > index; i--) {
            ((NavigationTab) entries.remove(i)).discard();
        }
    }

    @Override
    public WebTabDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void setDelegate(WebTabDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public BrowserManager getBrowserManager() {
        return browserManager;
    }

    @Override
    public void setActive(boolean active) {
        // The flag is stored for later entry switches as well as applied to the current tab.
        this.active = active;
        currentEntry.tab.setActive(active);
    }

    /**
     * Flattens all entries into one history. The selected index is the sum of the counts before
     * the current entry plus its own selected index. Example: counts {2, 3} with the second entry
     * current at 1 give selected 3 out of 5. The returned SavedNavigationHistory keeps the
     * per-entry lists and counts, so setNavigationHistory can rebuild the same split.
     */
    @Override
    public MediaList getNavigationHistory() {
        int[] counts = new int[entries.size()];
        MediaList[] histories = new MediaList[entries.size()];
        int selectedIndex = 0;
        int offset = 0;
        for (int i = 0; i < entries.size(); i++) {
            NavigationTab entry = (NavigationTab) entries.get(i);
            MediaList history = entry.getHistory();
            if (currentEntry == entry) {
                selectedIndex = offset + history.getSelectedIndex();
            }
            int count = counts[i] = history.getCount();
            histories[i] = history;
            offset += count;
        }
        MediaList navigationHistoryView = new SavedNavigationHistory(this, offset, histories, selectedIndex, counts);
        return navigationHistoryView;
    }

    /**
     * Computes the same flat index as getNavigationHistory; when currentEntry is not in the list,
     * the assert fires if enabled, and otherwise the result is -1.
     */
    private int getCurrentEntryIndex() {
        int offset = 0;
        for (Object obj : entries) {
            NavigationTab entry = (NavigationTab) obj;
            MediaList history = entry.getHistory();
            if (entry == currentEntry) {
                return offset + history.getSelectedIndex();
            }
            offset += history.getCount();
        }
        assert false;
        return -1;
    }

    @Override
    public void loadUrl(String url, ActionItem referrerInfo, NavigationSource navigationType) {
        // A URL the current entry supports stays in its tab; any other URL gets a separate entry.
        if (currentEntry.supports(url)) {
            currentEntry.tab.loadUrl(url, referrerInfo, navigationType);
        } else {
            loadInNewEntry(url, referrerInfo, navigationType);
        }
    }

    /**
     * Static, so it reaches the owning controller through entry.controller. instantBack is true
     * only for a back navigation into an entry that still has a live tab, and analytics are
     * reported only for back navigation into an unsaved entry.
     */
    private static void navigateEntry(boolean isBackNavigation, NavigationTab entry, int index) {
        boolean tabAvailable = entry.tab != null;
        entry.controller.instantBack = isBackNavigation && tabAvailable;
        entry.setIndex(index);
        if (isBackNavigation && !entry.isSaved()) {
            Analytics.reportBackNavigation(tabAvailable);
        }
    }

    @Override
    public void goBack() {
        // Navigation within the current tab comes first; only when it cannot go back does control
        // move to the previous entry.
        discardPendingEntry();
        if (currentEntry.tab.canGoBack()) {
            currentEntry.tab.goBack();
        } else {
            int index = entries.indexOf(currentEntry);
            if (index > 0) {
                NavigationTab entry = (NavigationTab) entries.get(index - 1);
                MediaList history = entry.getHistory();
                // The value passed is the number of items after that entry's selected item.
                // Example: count 4 with selected 1 gives 4 - 1 - 1 = 2.
                navigateEntry(true, entry, history.getCount() - history.getSelectedIndex() - 1);
            }
        }
    }

    @Override
    public void goToOffset(int offset) {
        discardPendingEntry();
        // The target flat index is walked down the entries, subtracting each count until it falls
        // inside one entry, and is then passed relative to that entry's selected item. Example:
        // counts {2, 3}, current flat index 3, offset -2 give target 1, inside the first entry; if
        // that entry has selected 1, the value passed is 0. A negative target lands in the first
        // entry, and a target past the end navigates nowhere.
        int currentIndex = getCurrentEntryIndex();
        int targetIndex = currentIndex + offset;
        for (Object obj : entries) {
            NavigationTab entry = (NavigationTab) obj;
            MediaList history = entry.getHistory();
            if (targetIndex < history.getCount()) {
                // Only a single step back counts as back navigation for instantBack and analytics.
                navigateEntry(offset == -1, entry, targetIndex - history.getSelectedIndex());
                break;
            } else {
                targetIndex -= history.getCount();
            }
        }
    }

    @Override
    public void goForward() {
        goToOffset(1);
    }

    @Override
    public boolean usedInstantBack() {
        return instantBack;
    }

    @Override
    public boolean canGoBack() {
        // True when the tab has its own history to go back through or when an entry exists before
        // the current one.
        return currentEntry.tab.canGoBack() || (entries.indexOf(currentEntry) > 0);
    }

    @Override
    public boolean canGoForward() {
        return currentEntry.tab.canGoForward() || (entries.indexOf(currentEntry) < (entries.size() - 1));
    }

    @Override
    public boolean canGoToOffset(int index) {
        if (currentEntry.tab.canGoToOffset(index)) {
            return true;
        }
        // The fallback measures the offset in entries, not history items.
        int targetIndex = entries.indexOf(currentEntry) + index;
        if (targetIndex >= 0 && targetIndex < entries.size()) {
            return true;
        }
        return false;
    }

    @Override
    public void pause() {
        // A pending entry is dropped before the current tab is paused.
        discardPendingEntry();
        currentEntry.tab.pause();
    }

    @Override
    public void resume() {
        discardPendingEntry();
        currentEntry.tab.resume();
    }

    @Override
    public void destroy() {
        sInstances.remove(this);
        discardPendingEntry();
        for (Object obj : entries) {
            ((NavigationTab) obj).discard();
        }
        EventBus.unregister(observer);
        noOp();
    }

    @Override
    public boolean isCovered() {
        return currentEntry.tab.isCovered();
    }

    @Override
    public void requestBitmap(PageLoadCallback callback, LoadState loadState) {
        currentEntry.tab.requestBitmap(callback, loadState);
    }

    @Override
    public void requestFrameCallback(CompletionHandler handler) {
        currentEntry.tab.requestFrameCallback(handler);
    }

    @Override
    public void setCovered(boolean covered) {
        currentEntry.tab.setCovered(covered);
    }

    @Override
    public boolean isCrashed() {
        return currentEntry.tab.isCrashed();
    }

    @Override
    public boolean isRendering() {
        return currentEntry.tab.isRendering();
    }

    @Override
    public void setUserAgent(String s) {
        currentEntry.tab.setUserAgent(s);
    }

    @Override
    public void onPause() {
        currentEntry.tab.onPause();
    }

    @Override
    public void onResume() {
        currentEntry.tab.onResume();
    }

    @Override
    public void onStart() {
        currentEntry.tab.onStart();
    }

    @Override
    public void onStop() {
        currentEntry.tab.onStop();
    }

    @Override
    public void saveState() {
        currentEntry.tab.saveState();
    }

    @Override
    public void restoreState() {
        currentEntry.tab.restoreState();
    }

    @Override
    public void clearCache() {
        currentEntry.tab.clearCache();
    }

    @Override
    public void invalidate() {
        currentEntry.tab.invalidate();
    }

    @Override
    public void clearSelection() {
        currentEntry.tab.clearSelection();
    }

    @Override
    public void handleSpecialUrl() {
        currentEntry.tab.handleSpecialUrl();
    }

    @Override
    public EngineType getType() {
        return type;
    }

    @Override
    public BrowsingMode getMode() {
        return mode;
    }

    @Override
    public BaseContextMenu createContextMenu(MenuActionListener listener) {
        return currentEntry.tab.createContextMenu(listener);
    }

    @Override
    public void closeMenus() {
        // Reaches every entry that still has a tab, not just the current one.
        for (Object obj : entries) {
            NavigationTab entry = (NavigationTab) obj;
            if (entry.tab != null) {
                entry.tab.closeMenus();
            }
        }
    }

    @Override
    public void evaluateJavaScript(String javaScript, JavaScriptResultHandler handler) {
        currentEntry.tab.evaluateJavaScript(javaScript, handler);
    }

    @Override
    public void setContextMenuBuilder(ContextMenuController builder) {
        currentEntry.tab.setContextMenuBuilder(builder);
    }

    @Override
    public void cut() {
        currentEntry.tab.cut();
    }

    @Override
    public void paste(int i, int i2) {
        currentEntry.tab.paste(i, i2);
    }

    @Override
    public void selectWord(int x, int y) {
        currentEntry.tab.selectWord(x, y);
    }

    @Override
    public void saveUrl(String url, ActionItem referrer) {
        currentEntry.tab.saveUrl(url, referrer);
    }

    @Override
    public void findText(String text) {
        currentEntry.tab.findText(text);
    }

    @Override
    public void findNext() {
        currentEntry.tab.findNext();
    }

    @Override
    public void findPrevious() {
        currentEntry.tab.findPrevious();
    }

    @Override
    public void stopFinding() {
        currentEntry.tab.stopFinding();
    }

    @Override
    public void scrollToTop() {
        currentEntry.tab.scrollToTop();
    }

    @Override
    public void scrollToBottom() {
        currentEntry.tab.scrollToBottom();
    }

    @Override
    public void refreshPreferences() {
        currentEntry.tab.refreshPreferences();
    }

    @Override
    public boolean savePage() {
        return currentEntry.tab.savePage();
    }

    @Override
    public void setOverScroll(float x, float y) {
        currentEntry.tab.setOverScroll(x, y);
    }

    @Override
    public void scrollTo(int i, int i2) {
        currentEntry.tab.scrollTo(i, i2);
    }

    @Override
    public int getVerticalScrollPositionInScreenCoords() {
        return currentEntry.tab.getVerticalScrollPositionInScreenCoords();
    }

    @Override
    public void setZoom(int i) {
        currentEntry.tab.setZoom(i);
    }

    @Override
    public void setVerticalPosition(int i) {
        currentEntry.tab.setVerticalPosition(i);
    }

    @Override
    public void setVerticalViewportOffset(int i) {
        currentEntry.tab.setVerticalViewportOffset(i);
    }

    @Override
    public void setBottomOverScroll(int i) {
        currentEntry.tab.setBottomOverScroll(i);
    }

    @Override
    public void setTopOverScroll(int i) {
        currentEntry.tab.setTopOverScroll(i);
    }

    @Override
    public void scrollBy(float f, float f2) {
        currentEntry.tab.scrollBy(f, f2);
    }

    @Override
    public void reload() {
        currentEntry.tab.reload();
    }

    @Override
    public void setScrollMode(ScrollMode scrollMode, boolean z) {
        currentEntry.tab.setScrollMode(scrollMode, z);
    }

    @Override
    public void setWebSettings(MarginAnimator slideAnimation) {
        currentEntry.tab.setWebSettings(slideAnimation);
    }

    @Override
    public void stopLoading() {
        currentEntry.tab.stopLoading();
    }

    /**
     * Counts every entry that has a tab, saved entries included.
     */
    @Override
    public int getTabCount() {
        return countEntries(true);
    }

    /**
     * With countHidden false, entries for which isSaved is true are left out; entries without a
     * tab are never counted.
     */
    private int countEntries(boolean countHidden) {
        int entryCount = 0;
        for (Object obj : entries) {
            NavigationTab entry = (NavigationTab) obj;
            if (entry.tab != null && (countHidden || !entry.isSaved())) {
                entryCount++;
            }
        }
        return entryCount;
    }

    /**
     * Hides one entry: the last visible entry after the current one, searching back from the end,
     * or failing that the first visible entry before it. Example: with [A, B, current, D, E] all
     * visible, E is hidden.
     */
    @Override
    public void hideNextEntry() {
        int indexOfCurrentEntry = entries.indexOf(currentEntry);
        for (int i = entries.size() - 1; i > indexOfCurrentEntry; i--) {
            NavigationTab entry = (NavigationTab) entries.get(i);
            if (!entry.isHidden()&& entry.tab != null) {
                entry.setHidden(true);
                return;
            }
        }
        for (int i = 0; i < indexOfCurrentEntry; i++) {
            NavigationTab entry = (NavigationTab) entries.get(i);
            if (!entry.isHidden()&& entry.tab != null) {
                entry.setHidden(true);
                return;
            }
        }
    }

    /**
     * Every other entry that has a tab is unhidden, any pending entry is dropped, and the list is
     * cut to the current entry alone; the removed entries are not discarded here.
     */
    final void collapseToCurrentEntry() {
        for (int i = 0; i < entries.size(); i++) {
            NavigationTab entry = (NavigationTab) entries.get(i);
            if (entry != currentEntry && entry.tab != null) {
                entry.setHidden(false);
            }
        }
        discardPendingEntry();

        entries.clear();
        entries.add(currentEntry);
    }

    @Override
    public boolean canCollapse() {
        // A pending entry counts as one more unsaved entry.
        int nonSavedEntryCount = countEntries(false);
        if (pendingEntry != null) {
            nonSavedEntryCount++;
        }
        // Collapse needs the current entry's parent to be saved and at least two unsaved entries.
        // Example: one unsaved entry with a tab plus a pending entry gives 2, so the result is
        // true.
        return currentEntry.getParent().isSaved() && nonSavedEntryCount > 1;
    }
}
