/*
 * Runs on the UI thread and applies the overlay's latest wantsShown flag by showing or hiding the
 * bar.
 */
package unnamed;

class OverlayToggler implements Runnable {
    final FpsOverlayView overlay;

    OverlayToggler(FpsOverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        if (overlay.wantsShown) {
            overlay.show();
        } else {
            overlay.hide();
        }
    }
}
