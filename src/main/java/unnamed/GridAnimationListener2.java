package unnamed;

import com.opera.android.favorites.FavoriteGridView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Clears the grid's animation-running flag on end; a cancel also clears it.
 */
public class GridAnimationListener2 extends AnimatorListenerAdapter {
	
	final FavoriteGridView grid;
	
	public GridAnimationListener2(FavoriteGridView grid) {
		this.grid = grid;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		grid.setAnimationRunning(false);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		onAnimationEnd(animation);
	}

}
