/*
 * Shows a fast-scroll button whose direction follows the current fling and scroll position.
 * updateDirection computes the next direction from the velocity, the scroll position and a
 * threshold of 15% of the platform's maximum fling velocity. It then applies that direction and
 * restarts a fade-out animation. The button is visible only while setActive(true) is in effect and
 * the direction is not NONE. Direction UP adds an extra drawable state so the drawable can show
 * the up arrow.
 */
package com.opera.android.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.opera.android.custom_views.StylingImageView;

import unnamed.AnimationResources;
import unnamed.AttrResources;
import unnamed.FastScrollAnimationListener;
import unnamed.ScrollDirection;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.ValueAnimator;

public class FastScrollButton extends StylingImageView {
    private boolean active;
    private ScrollDirection direction = ScrollDirection.NONE;
    /**
     * This extra state is merged only when the direction is UP.
     */
    private static final int[] DIRECTION_UP_STATE = { AttrResources.state_direction_up };
    private Animator fadeAnimation;
    private final int flingThreshold;

    public static void applyDirection(FastScrollButton target, ScrollDirection direction) {
        target.setDirection(direction);
    }

    public FastScrollButton(Context ctx) {
        super(ctx);
        flingThreshold = computeFlingThreshold(ctx);
    }

    public FastScrollButton(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        flingThreshold = computeFlingThreshold(ctx);
    }

    public FastScrollButton(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        flingThreshold = computeFlingThreshold(ctx);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] states;

        if (direction == ScrollDirection.UP) {
            // Asks for one extra slot so that mergeDrawableStates has room to append the up state.
            states = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(states, DIRECTION_UP_STATE);
        } else {
            states = super.onCreateDrawableState(extraSpace);
        }

        return states;
    }

    public static int computeFlingThreshold(Context ctx) {
        ViewConfiguration configuration = ViewConfiguration.get(ctx);
        // With a maximum fling velocity of 8000, the threshold is 8000*15/100 = 1200.
        return (configuration.getScaledMaximumFlingVelocity() * 15) / 100;
    }

    /**
     * Take threshold 1200 and scrollThreshold 300. Velocity 1500 at scrollY 500 gives UP. Velocity
     * -1500 at scrollY 500 with range 2000 gives DOWN, because 500 < 1700. A slower velocity
     * against the current direction resets it to NONE. Zero velocity keeps the current direction.
     */
    public static ScrollDirection nextDirection(ScrollDirection current, int threshold, float vecocity, int scrollY,
            int scrollRange, int scrollThreshold) {
        ScrollDirection next;

        if (vecocity >= threshold && scrollY > scrollThreshold) {
            next = ScrollDirection.UP;
        } else if (vecocity <= -threshold && scrollY < scrollRange - scrollThreshold) {
            next = ScrollDirection.DOWN;
        } else if (current == ScrollDirection.UP && vecocity < 0 || current == ScrollDirection.DOWN && vecocity > 0) {
            next = ScrollDirection.NONE;
        } else {
            next = current;
        }

        return next;
    }

    public void updateDirection(float velocity, int scrollY, int scrollRange, int scrollThreshold) {
        ScrollDirection direction = nextDirection(this.direction, flingThreshold, velocity, scrollY, scrollRange,
                scrollThreshold);
        setDirection(direction);
        fadeOut();
    }

    public void setActive(boolean active) {
        this.active = active;
        // Visibility is recomputed immediately, so turning the button off hides it even
        // mid-animation.
        this.restoreDefaultImage();
    }

    public ScrollDirection getDirection() {
        return direction;
    }

    private void setDirection(ScrollDirection direction) {
        // Skips the drawable refresh when the direction is unchanged.
        if (this.direction != direction) {
            this.direction = direction;
            this.refreshDrawableState();
            this.restoreDefaultImage();
        }
    }

    private void restoreDefaultImage() {
        if (active && direction != ScrollDirection.NONE) {
            setVisibility(View.VISIBLE);
        } else {
            // Any running view animation is cleared before the button is hidden.
            clearAnimation();
            setVisibility(View.GONE);
        }
    }

    private void fadeOut() {
        // Cancels the previous fade so that only one fade animation targets the button at a time.
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation = null;
        }

        if (direction != ScrollDirection.NONE) {
            fadeAnimation = AnimatorInflater.loadAnimator(getContext(), AnimationResources.fast_scroll_fade_out);
            fadeAnimation.setTarget(this);
            // setFrameDelay is static and applies to every ValueAnimator. The prior delay is
            // captured here and handed to the listener before the delay is set to 50 ms.
            long startTime = ValueAnimator.getFrameDelay();
            ValueAnimator.setFrameDelay(50L);
            fadeAnimation.addListener(new FastScrollAnimationListener(this, startTime));
            fadeAnimation.start();
        }

    }
}
