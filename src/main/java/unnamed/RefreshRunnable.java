/*
 * Runnable that asks its ObmlScrollView for a new render through requestRender.
 */
package unnamed;

class RefreshRunnable implements Runnable {

    final ObmlScrollView scrollView;

    RefreshRunnable(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.requestRender();
    }
}
