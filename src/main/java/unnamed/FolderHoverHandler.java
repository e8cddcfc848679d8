/*
 * A HoverHandler for folder tiles. Entering hover plays the expand animator on the folder's
 * background image, and leaving plays the collapse animator. The hovering flag makes sure a
 * collapse runs only after an expand.
 */
package unnamed;

import android.view.View;

import com.opera.android.favorites.FavoriteGridView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;

public class FolderHoverHandler implements HoverHandler {

	final FavoriteGridView grid;

	/**
	 * One flag for the whole handler, not one per view.
	 */
	private boolean hovering = false;

	private FolderHoverHandler(FavoriteGridView grid) {
		this.grid = grid;
	}

	// The second argument is not used.
	public FolderHoverHandler(FavoriteGridView grid, ClearAnimationRunningOnEnd listener) {
		this(grid);
	}

	private View findBackgroundImage(View target) {
		View img = target.findViewById(R.id.folder_bg_image);
		return img;
	}

	@Override
	public boolean isHovering() {
		return hovering;
	}

	@Override
	public void onHoverChanged(View target, boolean isHovering, boolean animate) {
		// Entering hover is always animated; the animate argument counts only when leaving.
		if(isHovering) {
			expandFolder(target);
		} else {
			collapseFolder(target, animate);
		}
	}

	private void expandFolder(View target) {
		// Nothing checks whether hovering is already set, so a repeated enter starts another
		// expand animation.
		hovering = true;

		Animator anim = AnimatorInflater.loadAnimator(grid.getContext(), R.animator.grid_folder_hover_expand);
		anim.setTarget(findBackgroundImage(target));
		anim.addListener(new FolderHoverAnimListener(this));
		anim.start();
	}

	private void collapseFolder(View target, boolean animate) {
		if(hovering) {
			hovering = false;

			Animator anim = AnimatorInflater.loadAnimator(grid.getContext(), R.animator.grid_folder_hover_collapse);
			anim.setTarget(findBackgroundImage(target));
			anim.start();
			// Calling end right after start jumps the animation to its final values without
			// showing it.
			if(!animate) {
				anim.end();
			}
		}
	}

}
