/*
 * Holds the enter and exit animations of one cross-fade so both can be cancelled together.
 */
package unnamed;

import android.view.animation.Animation;

final class AnimationPair {
    public final Animation enterAnimation;
    public final Animation exitAnimation;

    AnimationPair(Animation enterAnimation, Animation exitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
    }
}
