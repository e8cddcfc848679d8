/*
 * Finishes a dimmer fade. When the animation ends it sets the dimmer to the target alpha, clears
 * the dimmer's fade animator reference, and then asks the dimmer to hide if it is empty.
 */
package unnamed;

import com.opera.android.Dimmer;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

public class DimmerAnimationListener implements AnimatorListener {
    final Dimmer dimmer;
    /**
     * Alpha applied to the dimmer once the fade ends.
     */
    final int targetAlpha;

    public DimmerAnimationListener(Dimmer dimmer, int targetAlpha) {
        this.dimmer = dimmer;
        this.targetAlpha = targetAlpha;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Dimmer.setAlpha(dimmer, targetAlpha);
        // Cleared before hideIfEmpty runs, so that call no longer sees this fade as running.
        dimmer.fadeAnimator = null;
        Dimmer.hideIfEmpty(dimmer);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
