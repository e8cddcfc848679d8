/*
 * Closes the dialog only when save() returns true; on invalid input the dialog stays open.
 */
package unnamed;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

	final BookmarkEditFragment fragment;
	
	SaveClickListener(BookmarkEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if(fragment.save())
			fragment.closeDialog();
	}
}
