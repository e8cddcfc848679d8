package unnamed;

import android.view.animation.Animation;

/**
 * Posts MainFrameVisibilityEvent(4) on the event bus when the animation ends. Start and repeat
 * are ignored.
 */
final class AnimationEndListener2
    implements android.view.animation.Animation.AnimationListener
{

    @Override
    public void onAnimationEnd(Animation animation)
    {
        int showSoftkeyBar = 4;
        EventBus.post(new MainFrameVisibilityEvent(showSoftkeyBar));
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
