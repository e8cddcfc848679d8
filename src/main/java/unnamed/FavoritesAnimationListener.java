/*
 * Tells the page's grid that an animation is running from its start until its end. The page field
 * must be assigned before the animation starts, because nothing here sets it.
 */
package unnamed;

import android.view.animation.Animation;

class FavoritesAnimationListener implements Animation.AnimationListener {
    FavoritesPage page;

    @Override
    public void onAnimationEnd(Animation animation) {
        this.page.grid.setAnimationRunning(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.page.grid.setAnimationRunning(true);
    }
}
