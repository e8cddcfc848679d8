/*
 * Turns parse callbacks from BookmarkLoader into nodes in a BookmarkModel. currentFolder acts as a
 * cursor that starts at the user root. onFolder adds a folder and descends into it, and onFinished
 * climbs back up, so the two calls must arrive in matching pairs. onBookmark appends to the cursor
 * folder. folderIds records created folders so that onTitle can remove them later. A failure
 * throws ImportException, which importOldBookmarks catches and logs.
 */
package unnamed;

import android.content.Context;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkNode;
import com.opera.android.op.GURL;
import com.opera.android.op.Op;
import com.opera.android.op.OperaBookmarkUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class BookmarkImporter implements BookmarkParseListener {

	private static final String LOG_TAG = BookmarkImporter.class.getSimpleName();

	private final BookmarkModel model;
	private final BookmarkSource listener;
	/**
	 * Maps the source folder id string to the Long id of the node created for it.
	 */
	private final Map folderIds = new HashMap();
	
	private BookmarkNode currentFolder;

	private BookmarkImporter(BookmarkModel model, BookmarkSource listener) {
		this.model = model;
		this.listener = listener;
		this.currentFolder = OperaBookmarkUtils.GetUserRootNode(this.model);
	}

	static BookmarkImporter create(BookmarkModel model, BookmarkSource listener) {
		return new BookmarkImporter(model, listener);
	}
	
	/**
	 * The first failure ends the load; it is logged and not rethrown, and nothing here removes
	 * nodes that were already added.
	 */
	void importOldBookmarks(Context context) {
		try {
			new BookmarkLoader(listener, this).load(context);
		} catch (ImportException ex) {
			AppLog.errorWithCause(LOG_TAG, "failed to import old bream bookmarks", ex);
		} catch (IOException ex) {
			AppLog.errorWithCause(LOG_TAG, "failed to import old bream bookmarks", ex);
		}
	}

	@Override
	public void onFolder(String title, String folderId) {
		// The folder is appended as the last child (index = child_count) and becomes the new
		// cursor.
		currentFolder = model.AddFolder(currentFolder, currentFolder.child_count(), title);
		if(currentFolder == null) 
			throw new ImportException(this, "Failed to import bookmark folder "+folderId);
		
		folderIds.put(folderId, Long.valueOf(currentFolder.id()));
	}

	@Override
	public void onFinished() {
		// Climbs one level; an unpaired call would move the cursor above where later items belong.
		currentFolder = currentFolder.parent();
	}

	@Override
	public void onBookmark(String title, String id, String address) {
		BookmarkNode target = targetFolder();
		GURL url = SearchUrlHelper.resolveUrl(address, null);
		if(model.AddURL(target, target.child_count(), title, url) == null) 
			throw new ImportException(this, "Failed to import bookmark "+id);
	}

	@Override
	public void onTitle(String id) {
		// Ids that were never recorded, and nodes no longer found, are ignored.
		Long targetId = (Long) folderIds.get(id);
		if(targetId != null) {
			BookmarkNode node = Op.GetBookmarkNodeByID(model, targetId.longValue());
			if(node != null)
				BookmarkHelper.removeNode(model, node);
		}
	}

	/**
	 * Items parsed at the top level go to the unsorted node; for example, a bookmark read before
	 * any onFolder lands there and not in the user root.
	 */
	private BookmarkNode targetFolder() {
		return currentFolder.equals(OperaBookmarkUtils.GetUserRootNode(model)) 
				? OperaBookmarkUtils.GetUnsortedNode(model) : currentFolder;
	}
}
