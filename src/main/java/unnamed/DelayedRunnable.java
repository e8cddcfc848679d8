/*
 * When run, fires the callback's onDestroy if a callback is set at that moment.
 */
package unnamed;

final class DelayedRunnable implements Runnable
{
    public void run()
    {
        if (DiscoverSdk.callback != null)
        {
            DiscoverSdk.callback.onDestroy();
        }
    }
}
