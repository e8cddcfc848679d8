/*
 * The contract for the browser's tab set: looking up, selecting, opening and closing tabs,
 * over-scroll, saving and restoring state, and page sources registered per host. In the code
 * shown, MediaNotifier iterates getTabs, looks tabs up by id and calls suspendTab and resumeTab.
 * PageTransitionQueue reads the current tab's page.
 */
package unnamed;

import java.util.List;

/**
 * The browser's tabs, as pages and chrome see them; iterating gives the tabs in order.
 * MediaNotifier treats a null from getTabById as "no tab".
 */
public interface TabManager extends Iterable
{
    List getTabs();
    TabInterface getTabById(int id);
    void suspendTab(TabInterface tab);
    void resumeTab(TabInterface tab);
    TabInterface getCurrentTab();
    int getTabCount();
    void setTopOverScroll(int height);
    void setBottomOverScroll(int height);
    void setOverScroll(float height, float snapThreshold);
    String hashUrl(String title);
    android.app.Activity getHostActivity();
    void selectTab(TabInterface tab);
    void switchToTabFromIntent(android.content.Intent intent);
    TabInterface openTab(BrowsingMode mode, boolean foreground, String url, NavigationSource source, ActionItem referrer);
    TabInterface openTabAfter(BrowsingMode mode, TabInterface after, boolean foreground, String url, NavigationSource source, ActionItem referrer);
    void closeTab(TabInterface tab);
    void closeOtherTabs(TabInterface tab);
    void registerPageSource(String host, PageSource source);
    Persistable saveState(boolean includePrivate);
    void restoreState(Persistable state);
    TabInterface getExcludedTab();
    void setExcludedTab(TabInterface tab);
}
