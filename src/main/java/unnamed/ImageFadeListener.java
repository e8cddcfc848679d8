/*
 * Animation listener that finishes a fade started by OmniBarStateUpdater.transitionImage: at the
 * end it applies the target visibility and drops itself from the updater's animations map.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.ImageView;

class ImageFadeListener implements Animation.AnimationListener {
    final OmniBarStateUpdater outer;
    final ImageView view;
    final int visibility;
    final boolean visible;
    final Drawable drawable;

    ImageFadeListener(OmniBarStateUpdater updater, ImageView v, int visibility, boolean visible, Drawable drawable) {
        outer = updater;
        view = v;
        this.visibility = visibility;
        this.visible = visible;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(visibility);
        outer.animations.remove(view);
        // On a fade-out the new image is swapped in only once the view is hidden; a fade-in
        // already set its image before starting.
        if (!visible && drawable != null) {
            view.setImageDrawable(drawable);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
