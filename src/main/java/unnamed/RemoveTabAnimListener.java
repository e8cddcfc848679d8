/*
 * Attached to a tab view's collapse animation, and only the end callback acts. onAnimationEnd
 * takes the view out of the container's set of animating views, clears the view's animation and
 * removes the view from the container. The start and repeat callbacks are empty.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.opera.android.TabBar$Container;

/**
 * When a tab view has collapsed, it is removed from the row.
 */
public class RemoveTabAnimListener implements Animation.AnimationListener {
    final TabBar$Container container;
    final View view;

    public RemoveTabAnimListener(TabBar$Container container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TabBar$Container.getAnimatingViews(container).remove(view);
        view.clearAnimation();
        container.removeView(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
