/*
 * A HoverHandler for grid items. Entering hover plays the collapse animators on the item image and
 * on the folder image, then notifies the grid with onChildAttached. Leaving plays the matching
 * expand animators, which jump to their end when animate is false, then calls onChildStateChanged.
 * The hovering flag makes sure the exit work runs only after an enter.
 */
package unnamed;

import android.view.View;

import com.opera.android.favorites.FavoriteGridView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;

public class GridItemHoverHandler implements HoverHandler {

	final FavoriteGridView grid;

	private boolean hovering = false;

	private GridItemHoverHandler(FavoriteGridView grid) {
		this.grid = grid;
	}

	// The second argument is not used.
	public GridItemHoverHandler(FavoriteGridView grid, ClearAnimationRunningOnEnd listener) {
		this(grid);
	}

	private View findImage(View target) {
		return target.findViewById(R.id.grid_image);
	}

	private View findFolderImage(View target) {
		return target.findViewById(R.id.grid_image_folder);
	}

	@Override
	public boolean isHovering() {
		return hovering;
	}

	@Override
	public void onHoverChanged(View view, boolean isHovering, boolean animate) {
		if(isHovering) {
			enterHover(view);
		} else {
			exitHover(view, animate);
		}
	}

	private void enterHover(View target) {
		hovering = true;

		// Entering uses the animators named collapse and leaving uses those named expand.
		Animator anim = AnimatorInflater.loadAnimator(grid.getContext(), R.animator.grid_item_hover_collapse);
		anim.setTarget(findImage(target));
		anim.start();

		anim = AnimatorInflater.loadAnimator(grid.getContext(), R.animator.grid_item_bg_hover_collapse);
		// The listener makes this view visible when the animation starts.
		final View folderImage = findFolderImage(target);
		anim.setTarget(folderImage);
		anim.addListener(new GridItemAnimListener(this, folderImage));
		anim.start();

		// The grid is notified only after both animations have started.
		grid.onChildAttached(target);
	}

	private void exitHover(View target, boolean animate) {
		if(hovering) {
			hovering = false;

			Animator animation = AnimatorInflater.loadAnimator(grid.getContext(), R.animator.grid_item_hover_expand);
			animation.setTarget(findImage(target));
			animation.start();
			if(!animate) {
				// With animate false, ending right after start jumps to the final values; the
				// background animation below does the same.
				animation.end();
			}

			animation = AnimatorInflater.loadAnimator(grid.getContext(), R.animator.grid_item_bg_hover_expand);
			animation.setTarget(findFolderImage(target));
			animation.start();
			if(!animate) {
				animation.end();
			}

			// The grid is told only when an active hover really ended, because the whole block
			// depends on the flag.
			grid.onChildStateChanged(target, animate);
		}
	}

}
