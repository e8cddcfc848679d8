/*
 * Animator update listener that copies each animated integer into a view's layout height.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

/* package-private */
final class LayoutHeightUpdater implements AnimatorUpdateListener {
	final ViewGroup.LayoutParams layoutParams;
	final View view;

	LayoutHeightUpdater(
			final ViewGroup.LayoutParams layoutParams, final View view) {
		this.layoutParams = layoutParams;
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator value) {
		// The animated value must be an Integer, for example from ValueAnimator.ofInt; a float
		// animator fails this cast.
		layoutParams.height = (Integer) value.getAnimatedValue();
		// Reassigning the params is what makes the view re-layout with the new height.
		view.setLayoutParams(layoutParams);
	}

}
