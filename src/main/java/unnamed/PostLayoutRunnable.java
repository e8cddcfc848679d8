/*
 * Runnable that calls postLayout on the ObmlScrollView it was created with.
 */
package unnamed;

class PostLayoutRunnable implements Runnable {

    final ObmlScrollView scrollView;

    PostLayoutRunnable(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.postLayout();
    }
}
