/*
 * Listener for the folder hover animation: the owner's grid is invalidated when the animation ends
 * or is cancelled, and start and repeat are ignored.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class FolderHoverAnimListener implements AnimatorListener {

	/**
	 * Only the owner's package-visible grid field is read.
	 */
	final FolderHoverHandler owner;

	FolderHoverAnimListener(FolderHoverHandler owner) {
		this.owner = owner;}

	@Override
	public void onAnimationStart(Animator animation) {}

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

}
