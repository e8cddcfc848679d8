/*
 * Click handler for the contextual bar's accept icon; it returns the fragment to NORMAL, which
 * clears the selection.
 */
package unnamed;

import android.view.View;

class NormalModeClickListener implements View.OnClickListener {

	final BookmarksFragment fragment;

	NormalModeClickListener(BookmarksFragment fragment1) {
		fragment = fragment1;
	}

	@Override
	public void onClick(View v) {
		fragment.setMode(ViewMode.NORMAL);
	}
}
