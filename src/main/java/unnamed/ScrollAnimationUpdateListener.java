package unnamed;

/**
 * Writes each animated integer to scrollY and redraws.
 */
class ScrollAnimationUpdateListener implements AnimatorListener {
    final PullRefreshView owner;

    ScrollAnimationUpdateListener(PullRefreshView pullRefreshView) {
        this.owner = pullRefreshView;
    }

    @Override
    public void onAnimationUpdate(CollectionUtils valueAnimator) {
        this.owner.scrollTo(0, ((Integer) valueAnimator.getAnimatedValue()).intValue());
        this.owner.invalidate();
    }
}
