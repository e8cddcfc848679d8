/*
 * Posted task that calls ObmlScrollView.updateScroll for its view with the flag true.
 */
package unnamed;

class DeferredUpdateRunnable implements Runnable {

    final ObmlScrollView scrollView;

    DeferredUpdateRunnable(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        ObmlScrollView.updateScroll(scrollView, true);
    }
}
