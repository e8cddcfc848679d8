package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Measure FPS and display it as an overlay on the given view.
 */
public class FpsCounter {

    private int frameCount = 0;
    private long windowStartNanos = 0;
    /**
     * Package-visible because OverlayHider reads it to hide the overlay after 1 s without frames.
     */
    long lastFrameNanos = 0;
    private long maxFrameDeltaNanos = 0;
    private final String label;
    final Invalidator listener;
    private final FpsOverlayView overlay;
    volatile String fpsText;
    boolean highlighted;

    /**
     * Create a new FPS counter.
     */
    public FpsCounter(String label, Context context, Invalidator listener) {
        this.label = label;
        this.listener = listener;
        overlay = new FpsOverlayView(this, context);
    }

    /**
     * Create a new FPS counter for the given view.
     */
    public FpsCounter(String label, View view) {
        this(label, view.getContext(), new ViewInvalidator(view));
    }

    /**
     * Records a frame.
     * @return true if a redraw was requested because the overlay is highlighted.
     */
    public boolean onFrame() {
        boolean needsDraw = false;
        if (isEnabled()) {
            frameCount++;

            long nowNanos = System.nanoTime();
            // After more than 1 s with no frame, counts restart and fpsText is cleared, which
            // makes updateVisibility() hide the overlay. The very first frame always lands here
            // because lastFrameNanos starts at 0.
            if (nowNanos > (lastFrameNanos + 1000000000L)) {
                // Reset window after 1s of idle.
                lastFrameNanos = nowNanos;
                fpsText = null;
                windowStartNanos = nowNanos;
                maxFrameDeltaNanos = 0;
                frameCount = 0;
            } else if (nowNanos > (windowStartNanos + 1000000000L)) {
                // Create string every second until idle.
                fpsText = String.format("%s FPS: %d (\u0394 max: %dms)", label, frameCount,
                        (int) (maxFrameDeltaNanos / 1000000L));
                // Reports the window just ended. Example: 58 frames with a longest gap of 40 ms
                // gives "<label> FPS: 58 (Δ max: 40ms)".
                overlay.postInvalidate();
                Log.d("FPSCheck", fpsText);
                windowStartNanos = nowNanos;
                maxFrameDeltaNanos = 0;
                frameCount = 0;
            }
            // Right after an idle reset this gap is 0, because lastFrameNanos was just set to now.
            maxFrameDeltaNanos = Math.max(maxFrameDeltaNanos, nowNanos - lastFrameNanos);
            lastFrameNanos = nowNanos;

            overlay.updateVisibility();

            if (highlighted) {
                listener.invalidate();
                needsDraw = true;
            }
        }
        return needsDraw;
    }

    /**
     * Static, so it is shared by all counters; onFrame() does nothing while it is false.
     */
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }


}
