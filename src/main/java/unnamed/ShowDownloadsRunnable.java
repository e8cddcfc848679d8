/*
 * Builds a downloads fragment for the given position, sets the activity as its page callback and
 * posts it, wrapped in a FragmentTransactionConfig, on the EventBus.
 */
package unnamed;

class ShowDownloadsRunnable implements Runnable {
    final BrowserActivity browser;
    final int position;

    ShowDownloadsRunnable(BrowserActivity browser, int position) {
        this.browser = browser;
        this.position = position;
    }

    @Override
    public void run() {
        DownloadsFragment fragment = DownloadsFragment.newInstance(position);
        // The activity must implement PageListener, or this cast throws ClassCastException.
        fragment.setCallback(((PageListener) browser));
        EventBus.post(new FragmentTransactionConfig(fragment));
    }
}
