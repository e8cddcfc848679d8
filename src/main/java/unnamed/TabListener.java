package unnamed;

/**
 * Container notifications about scrolling, activation, interactivity, and tabs opened or closed.
 */
public interface TabListener {
    void onScrollingStopped();
    void onTabActivated(TabInterface tab);
    void onInteractionChanged(boolean interactive);
    void onTabClosed(TabInterface tab);
    void onTabOpened(TabInterface tab);
}
