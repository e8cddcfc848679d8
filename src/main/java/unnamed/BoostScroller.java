/*
 * Scroller whose next scroll can be lengthened: enableBoost sets a flag that startScroll reads,
 * and the flag clears once the scroller reports finished.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** A Scroller that, once boosted, stretches the next scroll's duration by a factor of 4, capped at 800 ms. */
public final class BoostScroller extends Scroller {
    private boolean boosted;
    private final int boostFactor = 4;

    public BoostScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, boostDuration(duration));
    }

    private int boostDuration(int duration) {
        // The 800 ms cap applies with or without boost: boosted 250 becomes 1000, capped to 800;
        // unboosted 1000 also becomes 800.
        return Math.min(boosted ? duration * boostFactor : duration, 800);
    }

    @Override
    public boolean computeScrollOffset() {
        boolean result = super.computeScrollOffset();
        resetBoostIfFinished();
        return result;
    }

    private void resetBoostIfFinished() {
        if (boosted && isFinished())
            boosted = false;
    }

    /**
     * Call right before startScroll: a computeScrollOffset on an idle scroller would see it
     * finished and clear the flag first.
     */
    public void enableBoost() {
        boosted = true;
    }

    @Override
    public void abortAnimation() {
        super.abortAnimation();
        // Aborting leaves the scroller finished, so a pending boost is dropped here as well.
        resetBoostIfFinished();
    }
}
