/*
 * Runnable that calls the activity's notifyStarted when run.
 */
package unnamed;

class LoadRunnable implements Runnable {
    final BrowserActivity browser;

    LoadRunnable(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        browser.notifyStarted();
    }
}
