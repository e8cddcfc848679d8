/*
 * Animation listener for a tab view added to the tab bar's container; only the end callback does
 * any work.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.opera.android.TabBar$Container;

/**
 * When a tab view has grown in, it stops counting as animating and the row is laid out again.
 */
public class AddTabAnimListener implements Animation.AnimationListener {
    final TabBar$Container container;
    final View view;

    public AddTabAnimListener(TabBar$Container container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Dropping the view from the container's animating set is what lets the next layout treat
        // it as settled.
        TabBar$Container.getAnimatingViews(container).remove(view);
        // The last-added marker is cleared only while it still points at this view, so a tab added
        // during the animation keeps its marker.
        if (TabBar$Container.getLastAddedView(container) == view) {
            TabBar$Container.setLastAddedView(container, null);
        }
        // Layout is requested after both updates, so it sees the view's final state.
        container.requestLayout();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
