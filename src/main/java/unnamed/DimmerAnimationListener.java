package unnamed;

import com.opera.android.Dimmer;

/**
 * Sets the dimmer's final alpha when its fade animation ends.
 */
public class DimmerAnimationListener implements AnimatorCallback {
    final Dimmer dimmer;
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
        Dimmer.applyAlpha(dimmer, targetAlpha);
        // Cleared before hideIfIdle runs, so that call no longer sees this fade as running.
        dimmer.fadeAnimator = null;
        Dimmer.hideIfIdle(dimmer);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
