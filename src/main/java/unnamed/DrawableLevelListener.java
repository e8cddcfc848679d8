package unnamed;

import android.graphics.drawable.Drawable;

import com.opera.android.custom_views.PullRefresh;

/**
 * Copies each animated value into the drawable's level.
 */
public class DrawableLevelListener implements AnimatorListener {

    final PullRefresh refresh;
    final Drawable drawable;

    public DrawableLevelListener(PullRefresh refresh, Drawable drawable) {
        this.refresh = refresh;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(CollectionUtils animatedUpdate) {
        // The animated value must be an Integer; any other type makes this cast throw.
        drawable.setLevel((Integer) animatedUpdate.getAnimatedValue());
    }
}
