/*
 * Polls every 100 ms while the overlay is attached, and hides it once no frame has been recorded
 * for over a second.
 */
package unnamed;

class OverlayHider implements Runnable {
    final FpsOverlayView overlay;

    OverlayHider(FpsOverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        if (System.nanoTime() > (overlay.fps.lastFrameNanos + 1000000000L)) {
            overlay.hide();
        } else if (overlay.attached) {
            overlay.postDelayed(this, 100);
        }
    }
}
