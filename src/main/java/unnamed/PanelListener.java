/*
 * Callbacks for a panel opening, closing, changing visibility or resetting.
 */
package unnamed;

public interface PanelListener {
    void onOpen();

    void onClose();

    void onVisibilityChanged(boolean visible);

    void onReset();
}
