/*
 * Settles ObmlScrollView render state when posted. It first completes any pending callback after a
 * cancel, then steps the zoom animation or ends fast scrolling. Finally, under the view's lock, it
 * either consumes a queued render request or marks rendering idle.
 */
package unnamed;

class RenderRunnable implements Runnable {

    final ObmlScrollView scrollView;

    RenderRunnable(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // A cancel is consumed once: the flag is cleared, and the static pendingCallback, if set,
        // gets onComplete and is then cleared.
        if (scrollView.cancelled) {
            scrollView.cancelled = false;
            if (ObmlScrollView.pendingCallback != null) {
                ObmlScrollView.pendingCallback.onComplete();
                ObmlScrollView.pendingCallback = null;
            }
        }

        // A running animation steps; otherwise fast scrolling ends once and hides the mouse
        // listener.
        if (scrollView.animStartZoom != 0)
            scrollView.updateAnimation();
        else if (scrollView.fastScrolling) {
            scrollView.fastScrolling = false;
            if (scrollView.getMouseListener() != null)
                scrollView.getMouseListener().hide();
        }

        boolean shouldRedraw;
        // The check and reset of renderRequested share the view's lock, so a request set under
        // that lock is not lost before rendering goes false; frameReady is set in both cases.
        synchronized (scrollView) {
            if (scrollView.renderRequested) {
                scrollView.renderRequested = false;
                shouldRedraw = true;
            } else {
                scrollView.rendering = false;
                shouldRedraw = false;
            }
            scrollView.frameReady = true;
        }

        // The redraw runs outside the lock, refreshes the scroll bars first, and is skipped when
        // renderView is null.
        if (shouldRedraw && scrollView.renderView != null) {
            scrollView.updateScrollBars();
            scrollView.renderView.requestRender();
        }
    }
}
