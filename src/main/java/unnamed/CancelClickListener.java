package unnamed;

import android.view.View;

/**
 * Closes the edit dialog without calling save(), so nothing entered reaches bookmarkModel.
 */
class CancelClickListener implements View.OnClickListener {

	final BookmarkEditFragment fragment;
	
	CancelClickListener(BookmarkEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.closeDialog();
	}
}
