/*
 * Listens to a fast-scroll button animation. If the animation ends without ever having started,
 * the button's direction is reset to NONE. Every end, whether or not it started, sets
 * ValueAnimator's global frame delay to the id value given at construction. Cancel and repeat
 * events are ignored.
 */
package unnamed;

import com.opera.android.browser.FastScrollButton;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class FastScrollAnimationListener implements Animator.AnimatorListener
{
    private boolean started;
    final FastScrollButton button;
    final long id;

    public FastScrollAnimationListener(FastScrollButton button, long id)
    {
        this.button = button;
        this.id = id;
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        if (!started) {
            FastScrollButton.applyDirection(button, ScrollDirection.NONE);
        }
        ValueAnimator.setFrameDelay(id);
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        started = true;
    }
}
