/*
 * Stateless, so one instance can serve many animations. Each call to onAnimationEnd posts a new
 * MainFrameVisibilityEvent, so ending two animations posts two events.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Posts MainFrameVisibilityEvent(View.INVISIBLE) on the event bus when the animation ends. Start
 * and repeat are ignored.
 */
final class HideMainFrameOnAnimationEnd
    implements android.view.animation.Animation.AnimationListener
{

    @Override
    public void onAnimationEnd(Animation animation)
    {
        EventBus.post(new MainFrameVisibilityEvent(View.INVISIBLE));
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
