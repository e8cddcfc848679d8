/*
 * Base of the wrappers around native BookmarkNode objects. wrap picks the folder or URL subclass,
 * and parent lookups go through the BookmarkManager obtained from ServiceLocator.
 */
package unnamed;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkNode;

/**
 * Wraps a native node. Equality is by id only, so two wrappers of the same node are equal.
 */
abstract class BookmarkNodeEntry implements BookmarkEntry {
	
	private final BookmarkNode node;
	/**
	 * Read once in the constructor. equals uses this copy, while hashCode reads node.id() again.
	 */
	private final long id;
	
	@Override
	public BookmarkFolder getParent() {
		// Delegates to getParentFolder, so the unsorted-node mapping applies here too.
		return getParentFolder();
	}

	public BookmarkNodeEntry(BookmarkNode node) {
		id = node.id();
		this.node = node;
	}

	protected static BookmarkNodeEntry wrap(BookmarkNode node) {
		// Each call builds a new wrapper, so wrappers must be compared with equals, not ==.
		return node.is_folder() ? BookmarkNodeFolder.wrapFolder(node)
				: BookmarkUrlItem.wrapUrl(node);
	}

	@Override
	public final boolean equals(Object o) {
		// Entries of different subclasses that share an id compare equal.
		return o instanceof BookmarkNodeEntry ? getId() == ((BookmarkNodeEntry) o).getId() : false;
	}

	@Override
	public final int hashCode() {
		// Truncates the long id to int, so equal ids always give equal hashes.
		return (int) node.id();
	}

	protected BookmarkNode getNode() {
		return node;
	}

	@Override
	public String getTitle() {
		return node.GetTitle();
	}

	@Override
	public long getId() {
		return id;
	}

	public BookmarkNodeFolder getParentFolder() {
		// A null parent yields null, which is also what ends the ancestor walk in isIn.
		BookmarkNode parentNode = node.parent();
		if(parentNode == null)
			return null;
		// Items in the unsorted node report the user root as their parent, so the two appear as
		// one folder.
		if(parentNode.equals(getBookmarkStore().getUnsortedFolder()))
			return getBookmarkStore().getUserRootFolder();
		else return (BookmarkNodeFolder) wrap(parentNode);
	}

	protected static BookmarkManager getBookmarkStore() {
		// The cast throws ClassCastException if the service is not a BookmarkManager.
		return (BookmarkManager) ServiceLocator.getBookmarkService();
	}

	@Override
	public boolean isIn(BookmarkFolder destination) {
		// Checks ancestors only, starting at the parent, so an item is never "in" itself.
		for(BookmarkNodeFolder folder = getParentFolder(); folder != null; folder = folder.getParentFolder())
			if(folder.equals(destination))
				return true;

		return false;
	}

	void rename(BookmarkModel model, String title) {
		// Edits go through the model passed in; the wrapper stores none.
		model.SetTitle(node, title);
	}

	void delete(BookmarkModel model) {
		// Removal is handed to BookmarkHelper.removeNode with this wrapper's native node.
		BookmarkHelper.removeNode(model, node);
	}
}
