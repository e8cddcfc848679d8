/*
 * Requests a layout of the owner's grid when the animation ends. Cancel takes the same path, so
 * the layout happens either way; FolderChangeListener attaches one such listener per batch of move
 * animations.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class LayoutRequestListener implements AnimatorListener {
	final FolderChangeListener owner;

	LayoutRequestListener(FolderChangeListener owner) {
		this.owner = owner;}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		owner.grid.requestLayout();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		onAnimationEnd(animation);
	}
};
