/*
 * Runnable that later calls the dispatcher's dispatch with a null argument plus the tab index and
 * flags captured at construction; host.handler is read when run, not when built.
 */
package unnamed;

class DeferredCall2 implements Runnable {
    final ActionDispatcher browser;
    final int tabIndex;
    final int flags;

    DeferredCall2(ActionDispatcher browser, int index, int flags) {
        this.browser = browser;
        this.tabIndex = index;
        this.flags = flags;
    }

    @Override
    public void run() {
        browser.dispatch(browser.host.handler, null, tabIndex, flags);
    }
}
