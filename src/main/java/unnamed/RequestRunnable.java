/*
 * Runnable that posts a new RequestEvent on the EventBus each time it runs.
 */
package unnamed;

class RequestRunnable implements Runnable {
    final BrowserActivity browser;

    RequestRunnable(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void run() {
        EventBus.post(new RequestEvent());
    }
}
