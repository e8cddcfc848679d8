/*
 * Edits or creates a URL bookmark. It adds a URL field to the base dialog and sets a "new" or
 * "edit" title. It registers the base title watcher on this field too, so edits to either field
 * reach the same listener.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.opera.android.bookmarks.SimpleBookmarkItem;

public class BookmarkItemEditFragment extends BookmarkEditFragment {

	private EditText urlInput;

	/**
	 * Routes through the cast in getBookmarkItem, which throws ClassCastException if the entry is
	 * not a BookmarkItem.
	 */
	@Override
	protected BookmarkEntry getBookmark() {
		return getBookmarkItem();
	}

	public BookmarkItemEditFragment() {
		super(LayoutIds.bookmark_item_edit_table);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View body = super.onCreateView(inflater, container, savedInstanceState);
		if (isNewItem()) controller.setTitle(getString(ResourceIds2.bookmarks_edit_fragment_title_new_item));
		else controller.setTitle(getString(ResourceIds2.bookmarks_edit_fragment_title_edit_item));
		
		urlInput = (EditText) this.contentContainer.findViewById(ResourceIds.bookmark_url);
		if(!isNewItem())
			urlInput.setText(getBookmarkItem().getItem().getQueryOrUrl());
		urlInput.addTextChangedListener(getTitleWatcher());
		getTitleInput().setHint(ResourceIds2.bookmarks_title_hint);
		urlInput.setHint(ResourceIds2.bookmarks_url_hint);
		
		return body;
	}

	protected BookmarkItem getBookmarkItem() {
		return (BookmarkItem) super.getBookmark();
	}

	@Override
	protected boolean isInputValid() {
		// Only the URL is checked; for example, an empty title with the URL "a" is valid.
		return !TextUtils.isEmpty(urlInput.getText().toString());
	}

	@Override
	protected BookmarkEntry buildBookmark(String title, BookmarkEntry parentFolderBase) {
		String url = urlInput.getText().toString();
		return parentFolderBase == null 
				? SimpleBookmarkItem.createNew(title, url) 
				: SimpleBookmarkItem.copyWith((BookmarkItem)parentFolderBase, title, url);
	}

	@Override
	protected void fillFields(BookmarkEntry bookmarkBase) {
		// Called from onViewCreated after onCreateView, so urlInput is already set.
		assert bookmarkBase instanceof BookmarkItem;
		super.fillFields(bookmarkBase);
		urlInput.setText(((BookmarkItem)bookmarkBase).getItem().getQueryOrUrl());
	}

}
