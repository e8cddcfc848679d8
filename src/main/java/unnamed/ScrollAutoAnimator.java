/*
 * Turns edge-scroll signals into a steady stream of scroll steps. An endless 0-to-1 animator runs
 * after a start delay. On each frame the elapsed time becomes distance at 3000 units per second,
 * scaled by the accelerating animated value during the first run only, and whole steps go to the
 * stepper once at least 2 have built up. onScroll starts the animator and sets the direction, and
 * onReset cancels it and rebuilds it with the same timing.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class ScrollAutoAnimator implements EdgeScrollListener, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    private final ScrollStepper stepper;
    private ValueAnimator animator;
    private float accumulated;
    private long lastTime = 0L;
    /**
     * This is true until the first repeat, and both cancel and configure set it back to true.
     */
    private boolean reversed;
    private boolean paused;

    public ScrollAutoAnimator(ScrollStepper stepper, long rampupTime, long repeatTime) {
        this.stepper = stepper;
        this.configure(rampupTime, repeatTime);
    }

    private void configure(long rampupTime, long repeatTime) {
        this.animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        this.animator.setStartDelay(rampupTime);
        this.animator.setDuration(repeatTime);
        this.animator.setInterpolator(new AccelerateInterpolator());
        // Mode 1 means restart and count -1 means repeat forever, so the run never ends on its
        // own.
        this.animator.setRepeatMode(1);
        this.animator.setRepeatCount(-1);
        this.animator.addUpdateListener(this);
        this.animator.addListener(this);
        this.reversed = true;
    }

    @Override
    public void onScroll(boolean up) {
        if (!this.animator.isStarted()) {
            this.animator.start();
        }

        // When up is true, every step is sent negative.
        this.paused = up;
    }

    @Override
    public void onReset() {
        if (this.animator.isStarted()) {
            this.animator.cancel();
            // A fresh animator with the same delay and duration replaces the cancelled one, so the
            // next onScroll waits through the delay again.
            this.configure(this.animator.getStartDelay(), this.animator.getDuration());
        }

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long elapsed = animation.getCurrentPlayTime() - this.lastTime;
        // For example, 16 ms elapsed gives 48, and in the first run at an animated value of 0.5
        // that adds 24.
        float delta = 3000.0F * elapsed / 1000.0F;
        // While the first run is accelerating, the speed is scaled by the animated value.
        this.accumulated += this.reversed ? (Float)animation.getAnimatedValue() * delta : delta;
        // With 2.7 accumulated, a step of 2 is sent and 0.7 carries over.
        if (this.accumulated >= 2.0F) {
            int step = (int)this.accumulated;
            this.accumulated -= step;
            this.stepper.step(this.paused ? -step : step);
        }

        this.lastTime += elapsed;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.onAnimationStart(animation);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Each start and each end restart the timing and the accumulation from zero.
        this.accumulated = 0.0F;
        this.lastTime = 0L;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        this.reversed = false;
        // The play time restarts with each run, so the last time is moved back by one duration and
        // the next frame's difference stays the time since the last frame.
        this.lastTime -= this.animator.getDuration();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.reversed = true;
    }
}
