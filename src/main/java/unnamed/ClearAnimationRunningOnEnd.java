/*
 * Listener for a favorites grid animation; however the animation stops, it calls
 * setAnimationRunning(false).
 */
package unnamed;

import com.opera.android.favorites.FavoriteGridView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Clears the grid's animation-running flag on end; a cancel also clears it.
 */
public class ClearAnimationRunningOnEnd extends AnimatorListenerAdapter {
	
	final FavoriteGridView grid;
	
	public ClearAnimationRunningOnEnd(FavoriteGridView grid) {
		this.grid = grid;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		grid.setAnimationRunning(false);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// Reuses the end handler; Animator also calls onAnimationEnd after a cancel, so the flag
		// can be cleared twice.
		onAnimationEnd(animation);
	}

}
