/*
 * Creates or edits a bookmark folder. A new folder starts with a default name, which is selected.
 * Input is valid exactly when the title is non-empty, so a new folder can be saved at once.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.bookmarks.SimpleBookmarkFolder;

/** Fragment for editing bookmark folders. */
public class EditFolderFragment extends BookmarkEditFragment {

	public EditFolderFragment() {
		super(LayoutIds.bookmark_folder_edit_table);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View body = super.onCreateView(inflater, container, savedInstanceState);

		if (isNewItem()) {
			controller.setTitle(getString(ResourceIds2.bookmarks_edit_fragment_title_new_folder));
			getTitleInput().setText(getString(ResourceIds2.folder_chooser_default_new_folder_name));
		}
        else controller.setTitle(getString(ResourceIds2.bookmarks_edit_fragment_title_edit_folder));

		return body;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Selects the text before the base class may show the keyboard, so typing replaces the
		// default name.
		getTitleInput().selectAll();

		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	protected BookmarkEntry buildBookmark(String title, BookmarkEntry bookmarkBase) {
		return bookmarkBase == null 
				? SimpleBookmarkFolder.createRoot(title)
				: SimpleBookmarkFolder.fromFolderWithTitle((BookmarkFolder)bookmarkBase, title);
	}

	@Override
	protected boolean isInputValid() {
		return !TextUtils.isEmpty(getTitleInput().getText());
	}

}
