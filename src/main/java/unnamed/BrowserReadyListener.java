/*
 * Callback told that the browser is ready, given a manager listener and a context.
 */
package unnamed;

import android.content.Context;

public interface BrowserReadyListener {
    void onBrowserReady(BrowserManagerListener listener, Context context);
}
