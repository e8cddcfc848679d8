/*
 * Alpha animation from 0 to 0.8 for the refresh indicator, tagged with the query text and update
 * time it was built for.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

class RefreshFadeAnimation extends AlphaAnimation {
    final PullRefreshView owner;
    final long startDelay;
    final String text;

    public RefreshFadeAnimation(PullRefreshView pullRefreshView, String str, long startTime) {
        super(0.0f, 0.8f);
        this.owner = pullRefreshView;
        this.text = str;
        this.startDelay = startTime;
        setRepeatCount(0);
        // A start time of -1 is Animation.START_ON_FIRST_FRAME, so timing begins at the first
        // getTransformation, followed by a 600 ms delay and an 1800 ms run.
        setStartTime(-1);
        setStartOffset(600);
        setDuration(1800);
        setInterpolator(new TwoPhaseInterpolator(pullRefreshView));
        setAnimationListener(new FadeAnimationListener(this, pullRefreshView));
    }
}
