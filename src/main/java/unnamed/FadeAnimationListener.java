/*
 * End callback for the refresh fade indicator; only the end event does work, dropping the finished
 * animation from its view and clearing the news view's query.
 */
package unnamed;

import android.view.animation.Animation;

class FadeAnimationListener implements Animation.AnimationListener {
    final RefreshFadeAnimation animation;
    final PullRefreshView owner;

    FadeAnimationListener(RefreshFadeAnimation refreshFadeAnimation, PullRefreshView pullRefreshView) {
        this.animation = refreshFadeAnimation;
        this.owner = pullRefreshView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With the field null, ensureIndicatorAnimation builds a fresh animation the next time an
        // indicator is drawn.
        this.animation.owner.indicatorAnimation = null;
        this.animation.owner.newsView.clearQuery();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
