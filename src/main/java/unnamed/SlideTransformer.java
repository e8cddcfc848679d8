/*
 * Animates a page by its position n. Between -1 and 0 the page slides, tilts and grows; between 0
 * and 1 it rises and fades; any other position resets it.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import com.nineoldandroids.view.ViewHelper;

public class SlideTransformer implements PageTransformer {
    private final Interpolator interpolator;

    public SlideTransformer() {
        this.interpolator = (Interpolator)new AccelerateInterpolator();
    }

    @Override
    public void transformPage(final View view, final float n) {
        this.applyPullEffect(view, n);
    }

    private void applyPullEffect(final View view, final float n) {
        if (n < 0.0f && n > -1.0f) {
            // For example, with n = -0.5 and height 1000 the accelerate curve gives 0.25. So
            // translationY is 500 - 250 = 250, rotation is 2.5 degrees and scale is 1.05.
            final float n2 = -n * view.getMeasuredHeight();
            final float interpolation = this.interpolator.getInterpolation(-n);
            ViewHelper.setTranslationY(view, n2 - interpolation * view.getMeasuredHeight());
            ViewHelper.setRotation(view, interpolation * 10.0f);
            final float n3 = interpolation / 5.0f + 1.0f;
            ViewHelper.setScaleX(view, n3);
            ViewHelper.setScaleY(view, n3);
        } else if (n > 0.0f && n < 1.0f) {
            ViewHelper.setRotation(view, 0.0f);
            ViewHelper.setScaleX(view, 1.0f);
            ViewHelper.setScaleY(view, 1.0f);
            // For example, n = 0.5 with height 1000 moves the page up 500 and sets alpha to 0.75.
            this.applyOverlapEffect(view, n);
        } else {
            // Fully visible or off screen: reset all transformations.
            ViewHelper.setScaleX(view, 1.0f);
            ViewHelper.setScaleY(view, 1.0f);
            ViewHelper.setRotation(view, 0.0f);
            ViewHelper.setAlpha(view, 1.0f);
            ViewHelper.setTranslationY(view, 0.0f);
        }
    }

    private void applyOverlapEffect(final View view, final float n) {
        ViewHelper.setTranslationY(view, -n * view.getMeasuredHeight());
        ViewHelper.setAlpha(view, 1.0f - Math.abs(n) / 2.0f);
    }
}
