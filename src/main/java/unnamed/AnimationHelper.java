package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationHelper
{

    /**
     * A passed-in animation is used over animationId, and an id of 0 means nothing to load. If
     * neither gives an animation, it returns null and posts nothing. With animateLayout,
     * MainFrameVisibilityEvent(View.INVISIBLE) is posted when the animation ends; otherwise
     * MainFrameVisibilityEvent(View.VISIBLE) is posted at once.
     */
    public static Animation prepareAnimation(Context context, Animation animation, int fillAfter, boolean animateLayout, int animationId)
    {
        if (animation == null && animationId != 0)
        {
            animation = AnimationUtils.loadAnimation(context, animationId);
        }
        if (animation == null)
        {
            return null;
        }
        if (animateLayout)
        {
            animation.setAnimationListener(new HideMainFrameOnAnimationEnd());
        } else
        {
            EventBus.post(new MainFrameVisibilityEvent(View.VISIBLE));
        }
        return animation;
    }
}
