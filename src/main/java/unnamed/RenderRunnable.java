package unnamed;

class RenderRunnable implements Runnable {

    final ObmlScrollView scrollView;

    RenderRunnable(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // Runs and clears the shared pending callback once.
        if (scrollView.callbackPending) {
            scrollView.callbackPending = false;
            if (ObmlScrollView.pendingCallback != null) {
                ObmlScrollView.pendingCallback.execute();
                ObmlScrollView.pendingCallback = null;
            }
        }

        // A pending layout update wins; a requested render stays flagged for a later run.
        if (scrollView.pendingUpdate != 0)
            scrollView.applyPendingLayout();
        else if (scrollView.renderRequested) {
            scrollView.renderRequested = false;
            if (scrollView.getRenderer() != null)
                scrollView.getRenderer().render();
        }

        boolean shouldRedraw;
        // Under the view's lock, rendering ends only if no redraw was requested meanwhile.
        synchronized (scrollView) {
            if (scrollView.redrawRequested) {
                scrollView.redrawRequested = false;
                shouldRedraw = true;
            } else {
                scrollView.rendering = false;
                shouldRedraw = false;
            }
            scrollView.frameReady = true;
        }

        if (shouldRedraw && scrollView.glView != null) {
            scrollView.prepareFrame();
            scrollView.glView.requestRender();
        }
    }
}
