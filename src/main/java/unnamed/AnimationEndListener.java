/*
 * Listener for the tablet quick bar's closing animation. When the slide ends it reads the owner's
 * container, callback and dismissRequested fields.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the closing slide of the tablet quick bar: hides it and tells the callback whether the
 * user asked for the close.
 */
class AnimationEndListener implements Animation.AnimationListener {
    final SearchPopupController owner;

    AnimationEndListener(SearchPopupController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE takes the bar out of layout as well as out of view.
        owner.container.setVisibility(View.GONE);
        // The callback is optional; with none set, the bar is still hidden.
        if (owner.callback != null) {
            owner.callback.onResult(owner.dismissRequested);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
