/*
 * Holds the view and the target coordinates so the move can run later as a Runnable; run calls
 * moveTo with false as its third argument.
 */
package unnamed;

/**
 * Moves an OBML tab to a position the engine asked for, outside the engine's callback.
 */
class ScrollToRunnable implements Runnable {
    final ObmlScrollView scrollView;
    final int x;
    final int y;

    ScrollToRunnable(ObmlScrollView scrollView, int x, int y) {
        this.scrollView = scrollView;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        scrollView.moveTo(x, y, false);
    }
}
