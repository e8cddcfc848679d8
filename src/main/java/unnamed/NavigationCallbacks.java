package unnamed;

/**
 * Callbacks for navigation and menu actions, such as back, forward, reload, home and bookmark.
 */
public interface NavigationCallbacks {
    void onMenuDismiss();

    void onBack();

    void onForward();

    void onReload();

    void onFindInPage();

    void onHome();

    void onBookmark();
}
