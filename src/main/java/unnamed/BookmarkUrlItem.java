/*
 * Presents a BookmarkNode as a non-folder bookmark and caches the BookmarkDetails derived from the
 * node's URL.
 */
package unnamed;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkNode;

class BookmarkUrlItem extends BookmarkNodeEntry implements BookmarkItem {

	private BookmarkDetails url;

	private BookmarkUrlItem(BookmarkNode node) {
		super(node);
	}

	public static BookmarkUrlItem wrapUrl(BookmarkNode node) {
		return new BookmarkUrlItem(node);
	}

	@Override
	public boolean isFolder() {
		return false;
	}

	@Override
	public BookmarkDetails getItem() {
		// The cache is rebuilt when it is empty or its URL no longer matches the node's current
		// spec, so a change made through setUrl shows on the next call.
		if(url == null || !url.getUrl().equals(getNode().url().spec()))
			url = SearchUrlHelper.findSearchEngineFor(getNode().url());
		return url;
	}

	void setUrl(BookmarkModel model, String address) {
		// Passes the current details to resolveUrl along with the new address.
		model.SetURL(getNode(), SearchUrlHelper.resolveUrl(address, getItem()));
	}
}
