package com.opera.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.LinkedList;

import unnamed.ColorResources;
import unnamed.DimmerAnimationListener;
import unnamed.DimmerCallback;
import unnamed.DimmerStep;
import unnamed.ViewUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * A view that draws a shade over a window to indicate that something blocks the UI.
 */
public class Dimmer extends FrameLayout implements View.OnClickListener {
    /**
     * Each show request is kept until hidden. The shade draws the highest alpha among the
     * outstanding requests, and clicks go to the newest one.
     */
    private final ColorDrawable shadeDrawable;
    private final LinkedList<DimmerStep> alphaRequests = new LinkedList<DimmerStep>();
    private final int maxAlpha;
	
    private int currentAlpha;
    public Animator fadeAnimator;

    public static void hideIfEmpty(Dimmer dimmer) {
        dimmer.hideIfEmpty();
    }

    public static void setAlpha(Dimmer dimmer, int alpha) {
        dimmer.setAlpha(alpha);
    }

    public Dimmer(Context context) {
        super(context);
        setOnClickListener(this);
        int backgroundColor = getContext().getResources().getColor(ColorResources.menu_bg_shade);
        // maxAlpha comes from the resource colour's alpha. The drawable itself is built fully
        // opaque, so its alpha alone controls the shade. For example, a colour alpha of 0x80 gives
        // a shade ranging from 0 to 128.
        maxAlpha = Color.alpha(backgroundColor);
        shadeDrawable = new ColorDrawable(Color.argb(
                255, Color.red(backgroundColor),
                Color.green(backgroundColor), Color.blue(backgroundColor)));
        ViewUtils.setBackground(this, shadeDrawable);
    }

    public Dimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        int backgroundColor = getContext().getResources().getColor(ColorResources.menu_bg_shade);
        maxAlpha = Color.alpha(backgroundColor);
        shadeDrawable = new ColorDrawable(Color.argb(
                255, Color.red(backgroundColor),
                Color.green(backgroundColor), Color.blue(backgroundColor)));
        ViewUtils.setBackground(this, shadeDrawable);
    }

    public Dimmer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(this);
        int backgroundColor = getContext().getResources().getColor(ColorResources.menu_bg_shade);
        maxAlpha = Color.alpha(backgroundColor);
        shadeDrawable = new ColorDrawable(Color.argb(
                255, Color.red(backgroundColor),
                Color.green(backgroundColor), Color.blue(backgroundColor)));
        ViewUtils.setBackground(this, shadeDrawable);
    }

    /**
     * Shows the dimmer.
     * @param callback Be called when the dimmer is clicked.
     */
    public void show(DimmerCallback callback) {
        showWithAlphaAndFade(callback, maxAlpha, 0);
    }

    /**
     * Shows the dimmer that only blocks events, without drawing a shade.
     * @param callback Be called when the dimmer is clicked.
     */
    public void showTransparent(DimmerCallback callback) {
        // At alpha 0 the view is still visible and clickable, so it blocks touches without
        // dimming.
        showWithAlphaAndFade(callback, 0, 0);
    }

    /**
     * Shows the dimmer.
     * @param callback Be called when the dimmer is clicked.
     * @param duration Animate the show of the dimmer with a fade animation.
     */
  public void showWithAlpha(DimmerCallback callback, int duration) {
    showWithAlphaAndFade(callback, maxAlpha, duration);
  }

  /**
   * Shows the dimmer.
   * @param callback Be called when the dimmer is clicked.
   * @param targetAlpha Render the dimmer with this alpha value.
   * @param duration Animate the show of the dimmer with a fade animation.
   */
  public void showWithAlphaAndFade(DimmerCallback callback, int targetAlpha, int duration) {
    // Only the first outstanding request makes the view visible and clickable.
    if (alphaRequests.isEmpty()) {
      setVisibility(View.VISIBLE);
      setClickable(true);
    }
    alphaRequests.addLast(new DimmerStep(callback, targetAlpha, duration));
    int alpha = getTargetAlpha();
    if (duration > 0) {
      animateAlpha(alpha, duration);
    } else {
      if (fadeAnimator != null) {
        fadeAnimator.cancel();
        fadeAnimator = null;
      }
      setAlpha(alpha);
    }
  }

  /**
   * Returns 0 when there are no requests.
   */
  private int getTargetAlpha() {
    int alpha = 0;
    for(DimmerStep step : alphaRequests) {
      alpha = Math.max(alpha, step.alpha);
    }
    return alpha;
  }

  private void setAlpha(int alpha) {
    currentAlpha = alpha;
    shadeDrawable.setAlpha(alpha);
  }

    /**
     * Hides the dimmer that was requested to be shown with the given callback.
     * @param callback The callback registered for this show request.
     */
    public void hide(DimmerCallback callback) {
        int duration = 0;
        DimmerStep step;
        // Requests are matched by reference. Only the first match is removed, and an unknown
        // callback removes nothing but still recomputes the alpha.
        for (Iterator<DimmerStep> it = alphaRequests.iterator(); it.hasNext(); ) {
            step = it.next();
            if (step.callback == callback) {
                alphaRequests.remove(step);
                duration = step.duration;
                // Breaking right after the removal keeps the iterator from advancing over the
                // modified list.
                break;
            }
        }
        int alpha = getTargetAlpha();
        if (duration > 0) {
            animateAlpha(alpha, duration);
        } else {
            setAlpha(alpha);
            // Without a fade the view hides at once. A faded hide relies on the animation path
            // instead.
            hideIfEmpty();
        }
    }

    private void hideIfEmpty() {
        if (alphaRequests.isEmpty()) {
            setClickable(false);
            setVisibility(View.INVISIBLE);
        }
    }

    private void animateAlpha(int targetAlpha, int duration) {
        // When nothing changes and no fade is running, the hide check happens here, because no
        // animation will follow.
        if (targetAlpha == currentAlpha) {
            if (fadeAnimator == null) {
                hideIfEmpty();
            }
            return;
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        DimmerAnimationListener animatorListener = new DimmerAnimationListener(this, targetAlpha);
        fadeAnimator = ObjectAnimator.ofInt(
            shadeDrawable, "alpha", new int[] {currentAlpha, targetAlpha});
        fadeAnimator.addListener(animatorListener);
        fadeAnimator.setDuration(duration);
        fadeAnimator.start();
        // currentAlpha holds the fade's end value from the start, so the next call compares
        // against where the shade is heading, not what is drawn now.
        currentAlpha = targetAlpha;
    }

    @Override
    public void onClick(View v) {
        // Forward the click to the callback of the most recent request.
        if (!alphaRequests.isEmpty()) {
            alphaRequests.getLast().callback.apply(this);
        }
    }
}
