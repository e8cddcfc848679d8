/*
 * Sets the stored view to GONE when the animation ends; crossFade uses it for the bar that fades
 * out.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEnd extends SimpleAnimationListener {
    final ActionBarHolder holder;
    final View view;

    HideOnAnimationEnd(ActionBarHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
    }
}
