/*
 * When the browser is ready, gives the listener two browser managers built on the context: first
 * the OBML one, then the Chromium one.
 */
package unnamed;

import android.content.Context;

public class FeatureRegistrar implements BrowserReadyListener
{
    @Override
    public void onBrowserReady(BrowserManagerListener listener, Context context)
    {
        listener.onBrowserManagerReady(new ObmlBrowserManager(context, false));
        listener.onBrowserManagerReady(new ChromiumTabWrapper(context));
    }
}
