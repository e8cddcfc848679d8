/*
 * Runnable that asks its browser activity for its window when run.
 */
package unnamed;

class WindowRunnable implements Runnable {
    final BrowserActivity browser;

    WindowRunnable(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        browser.getWindow();
    }
}
