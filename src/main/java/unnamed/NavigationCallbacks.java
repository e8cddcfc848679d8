package unnamed;

/**
 * Callbacks for navigation and menu actions, such as back, share, reload, home and bookmark.
 */
public interface NavigationCallbacks {
    void onMenuDismiss();

    void onBack();

    void onShare();

    void onReload();

    void onFindInPage();

    void onHome();

    void onBookmark();
}
