/*
 * Hides the keyboard, then opens a folder chooser at the current parent and passes the edited
 * bookmark to the callback as its excluded entry.
 */
package unnamed;

import android.view.View;

class ParentButtonClickListener implements View.OnClickListener {

	final BookmarkEditFragment fragment;
	
	ParentButtonClickListener(BookmarkEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		ViewUtils.hideKeyboardFromActivity(fragment.getActivity());
		BookmarkFolderFragment.newFragment(fragment.parentFolder).setSelectionListener(
				new ParentChooserCallback(this, fragment.bookmark));
	}
}
