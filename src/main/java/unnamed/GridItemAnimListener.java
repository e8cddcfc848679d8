/*
 * Listener for the background hover animation of a grid item. It makes the view visible when the
 * animation starts, and invalidates the owner's grid when it ends or is cancelled.
 */
package unnamed;

import android.view.View;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class GridItemAnimListener implements AnimatorListener {
	final GridItemHoverHandler owner;
	/**
	 * The same view the animation targets in GridItemHoverHandler.enterHover.
	 */
	final View view;

	GridItemAnimListener(GridItemHoverHandler owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {}

	@Override
	public void onAnimationEnd(Animator animation) {
		owner.grid.invalidate();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		owner.grid.invalidate();
	}
};
