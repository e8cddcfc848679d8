/*
 * Requests a new layout of the grid whenever the adapter's data changes or is invalidated; both
 * cases are treated the same.
 */
package unnamed;

import android.database.DataSetObserver;

import com.opera.android.favorites.FavoriteGridView;

public class GridDataObserver extends DataSetObserver {
	
	final FavoriteGridView grid;
	
	public GridDataObserver(FavoriteGridView grid) {
		this.grid = grid;
	}

	@Override
	public void onChanged() {
		grid.requestLayout();
	}

	@Override
	public void onInvalidated() {
		grid.requestLayout();
	}

}
