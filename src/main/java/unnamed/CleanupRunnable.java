/*
 * Runnable that hands its browser activity to the static BrowserActivity.performCleanup when run.
 */
package unnamed;

class CleanupRunnable implements Runnable {
    final BrowserActivity browser;

    CleanupRunnable(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        BrowserActivity.performCleanup(browser);
    }
}
