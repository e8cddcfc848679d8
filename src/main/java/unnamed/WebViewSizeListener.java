/*
 * The callback for objects that react when a web view's width or height changes.
 */
package unnamed;

public interface WebViewSizeListener {
    /**
     * Notified with the new width and height, then the old ones, whenever the size changes.
     */
    void onBoundsChanged(int width, int height, int oldWidth, int oldHeight);
}
