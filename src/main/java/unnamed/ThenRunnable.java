/*
 * Runnable that hides the action bar, passing false for both arguments, and then runs the
 * follow-up runnable if one was given.
 */
package unnamed;

class ThenRunnable implements Runnable {
    final BrowserActivity browser;
    final Runnable then;

    ThenRunnable(BrowserActivity browser, Runnable runnable) {
        this.browser = browser;
        then = runnable;
    }

    @Override
    public void run() {
        browser.actionBar.setVisible(false, false);
        if (then != null) {
            then.run();
        }
    }
}
