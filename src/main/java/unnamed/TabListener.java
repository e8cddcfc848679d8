package unnamed;

/**
 * Container notifications about the tabs being cleared, activation, interactivity, and tabs opened or closed.
 */
public interface TabListener {
    void onTabsCleared();
    void onTabActivated(TabInterface tab);
    void onInteractionChanged(boolean interactive);
    void onTabClosed(TabInterface tab);
    void onTabOpened(TabInterface tab);
}
