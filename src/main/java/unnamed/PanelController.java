package unnamed;

/**
 * A WebTabDelegate that also follows the engine's navigation steps; ChromiumBrowserDelegate
 * reports them only to delegates of this kind.
 */
public interface PanelController extends WebTabDelegate {
    void onBegin();

    void onShow();

    void onNavigationAborted();

    void setEnabled(boolean enabled);

    void onSuspendResult(boolean result);

    void onPageFinished();
}
