/*
 * Runnable that shows the activity's start-failure message, taken from the
 * start_fails_install_broken_need_space string resource.
 */
package unnamed;

class StartFailsRunnable implements Runnable {
    final BrowserActivity browser;

    StartFailsRunnable(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        BrowserActivity.showStartFailure(browser, browser.getResources().getString(ResourceIds2.start_fails_install_broken_need_space));
    }
}
