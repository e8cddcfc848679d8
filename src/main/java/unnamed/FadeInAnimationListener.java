/*
 * Height-animation listener for FadeInAnimator. After the base class handles onHeightChanged, it
 * runs the shared end action, so this view counts as finished.
 */
package unnamed;

import android.view.View;
import com.nineoldandroids.animation.Animator;

class FadeInAnimationListener extends ViewHeightListener {

    final FadeInAnimator owner;
    final Runnable endAction;

    FadeInAnimationListener(FadeInAnimator animator, View layout, Runnable endAction) {
        super(layout);
        this.owner = animator;
        this.endAction = endAction;
    }

    @Override
    public void onHeightChanged(Animator animator, int height) {
        super.onHeightChanged(animator, height);
        endAction.run();
    }
}
