/*
 * A FolderObserver that keeps the favorites grid laid out as folders change. Size changes,
 * removals and moves request a layout, either at once or after the children's move animations end.
 * Removals also delete unlocked folders through the grid's adapter.
 */
package unnamed;

import android.view.View;

import com.opera.android.favorites.FavoriteGridView;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class FolderChangeListener implements FolderObserver {

	/**
	 * Package-visible so that LayoutRequestListener can request layout on this grid.
	 */
	final FavoriteGridView grid;

	private FolderChangeListener(FavoriteGridView grid) {
		this.grid = grid;
	}

	// The second argument is not used.
	public FolderChangeListener(FavoriteGridView grid, ClearAnimationRunningOnEnd listener) {
		this(grid);
	}

	@Override
	public void onFolderSizeChanged(FavoriteFolder folder, int oldSize) {
		// With only one child there is nothing to animate, so layout is requested directly.
		if(folder.getChildCount() == 1) {
			// added 1st item
			grid.requestLayout();
		} else {
			requestLayoutAfterAnimations();
		}
	}

	@Override
	public void onFavoriteEvent(FavoriteFolder folder, GridItem child, GridItemEvent event) {
		// Only an unlocked folder that was removed is deleted from the adapter; a FAVORITE_MOVED
		// event does nothing here.
		if(event == GridItemEvent.FAVORITE_REMOVED && child.isFolder() && !((FavoriteFolder) child).isLocked()) {
			FavoritesAdapter adapter = FavoriteGridView.adapterOf(grid);
			adapter.deleteFolder((FavoriteFolder) child);
		} else if(event == GridItemEvent.FAVORITE_MOVED) {
		}
	}

	@Override
	public void onChildRemoved(FavoriteFolder folder, GridItem child, int oldPos) {
		child.setStateListener(null);

		requestLayoutAfterAnimations();

		// An unlocked folder is deleted through the adapter once its last child is removed; locked
		// folders stay.
		if(!folder.isLocked() && folder.getChildCount() == 0) {
			FavoritesAdapter adapter = FavoriteGridView.adapterOf(grid);
			adapter.deleteFolder(folder);
		}
	}

	@Override
	public void onChildMoved(FavoriteFolder folder, GridItem item, int oldPos) {
		requestLayoutAfterAnimations();
	}

	private void requestLayoutAfterAnimations() {
		// Starts a move animation for every child view, but attaches a LayoutRequestListener only
		// to the first non-null animator, so one layout follows the batch. If no animator is made,
		// layout is requested at once, unless the grid has no children.
		AnimatorListener layoutListener = null;
		for(int i = 0; i < grid.getChildCount(); ++i) {
			ViewPropertyAnimator animator = FavoriteGridView.createMoveAnimation(grid, grid.getChildAt(i), false);
			if(animator != null && layoutListener == null) {
				layoutListener = new LayoutRequestListener(this);
				animator.setListener(layoutListener);
			}
		}
		if(layoutListener == null && grid.getChildCount() > 0) {
			grid.requestLayout();
		}
	}


}
