/*
 * Callback that receives a browser manager once it is ready.
 */
package unnamed;

public interface BrowserManagerListener {
    void onBrowserManagerReady(BrowserManager browserManager);
}
