package unnamed;

/**
 * Callbacks for menu actions, such as new private tab, share, downloads, settings and exit.
 */
public interface NavigationCallbacks {
    void onMenuDismiss();

    void onNewPrivateTab();

    void onShare();

    void onDownloads();

    void onFindInPage();

    void onSettings();

    void onExit();
}
