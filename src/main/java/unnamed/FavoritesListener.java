/*
 * Mirrors changes in the native favorites tree into the Java grid tree rooted at
 * manager.rootFolder. Each callback finds the affected folder by id and adds, removes, moves or
 * updates the matching GridItem. It keeps the title store in step and then notifies every
 * FavoriteChangeListener in manager.items. OnReady also runs a one-time import guarded by a
 * persisted setting.
 */
package unnamed;

import com.opera.android.op.Favorite;
import com.opera.android.op.FavoritesObserver;
import com.opera.android.op.Folder;
import com.opera.android.op.SavedPage;

import java.util.List;

public class FavoritesListener extends FavoritesObserver {
	final FavoritesManager manager;

	protected FavoritesListener(FavoritesManager manager) {
		super();
		this.manager = manager;
	}

	/**
	 * The root is matched by id first because findById searches below it. Any other id is cast to
	 * FavoriteFolder, so it must name a folder.
	 */
	private FavoriteFolder findItem(long id) {
		return id == manager.rootFolder.getId() ? manager.rootFolder :
				(FavoriteFolder) manager.rootFolder.findById(id);
	}

	@Override
	public void OnReady() {
		// migrate favorites only once
		if (manager.migrateFavorites) {
			SettingsManager2 settings = SettingsManager.getInstance();
			// The flag is saved only after ImportFavorites returns, so the import does not repeat
			// on later starts.
			if (!settings.getBoolean("bream_favorites_migrated")) {
				manager.favorites.ImportFavorites();
				settings.setBoolean("bream_favorites_migrated", true);
			}
		}
	}

	@Override
	public void OnLoaded() {}

	@Override
	public void OnAdded(long favId, long parentFolderId, int index) {
		FavoriteFolder parent = findItem(parentFolderId);
		// An id already present in the parent is ignored, so a repeated add creates no duplicate
		// item or notification.
		if (parent.findById(favId) != null) return;

		Favorite favItem = manager.favorites.GetFavorite(favId);
		GridItem item;
		// The bookmarks and saved-pages folders get their own view types and glyphs. Any other
		// folder becomes a NativeFolderItem.
		if (favItem.IsFolder()) { // folder
			if (favItem.equals(manager.favorites.bookmarks_folder())) {
				item = new FolderGridItem(
						(Folder) favItem,
						GridItemViewType.BOOKMARK_FOLDER_VIEW_TYPE,
						ResourceIds2.glyph_speed_dial_bookmarks);

			} else if (favItem.equals(manager.favorites.saved_pages())) {
				item = new FolderItem(
						(Folder) favItem,
						GridItemViewType.SAVED_PAGE_FOLDER_VIEW_TYPE,
						ResourceIds2.glyph_speed_dial_saved_pages);

			} else {
				item = new NativeFolderItem((Folder) favItem);
			}
		} else { // favorite or saved page
			if (favItem.IsSavedPage()) { // saved page
				SavedPage page = (SavedPage) favItem;
				String filePath = page.file();

				// Only the part after the last slash is tested, and with no slash lastIndexOf
				// gives -1, so the whole path is used. For example, "/pages/a.webview" gives a
				// WebviewPageItem, "/pages/a.mhtml" a SavedPageGridItem, and "/pages/a" an
				// ObmlPageItem.
				String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

				if (fileName.endsWith(".webview")) {
					item = new WebviewPageItem(page);

				} else if (fileName.indexOf('.') != -1) {
					SavedPageGridItem spgi = new SavedPageGridItem(page);
					item = spgi;

				} else {
					item = new ObmlPageItem(page);
				}
			} else { // favorite
				item = new FavoriteItem(favItem);

				// Plain favorites are registered in the store here, keyed by their title.
				manager.getStore().register(item.getTitle(), item);
			}
		}
		parent.addChild(index, item);

		for (FavoriteChangeListener listener : (List<FavoriteChangeListener>) manager.items)
			listener.onItemAdded(item);
	}

	@Override
	public void OnRemoved(long favId, long parentFolderId,
						  int index, boolean syncing) {
		FavoriteFolder parent = findItem(parentFolderId);
		// A parent id that is not found ends the callback without changes.
		if (parent == null) return;

		GridItem child = parent.findById(favId);
		if (child != null) {
			// The item first leaves its folder and listeners hear of it. Only then is it
			// unregistered, announced on the EventBus and, for webview pages, told it was removed.
			parent.removeChild(child);
			for (FavoriteChangeListener listener : (List<FavoriteChangeListener>) manager.items)
				listener.onItemRemoved(child);

			if (!child.isFolder()) {
				manager.getStore().unregister(child);
			}
			EventBus.post(new ItemHolder(child));
			if (child instanceof WebviewPageItem) {
				WebviewPageItem pageItem = (WebviewPageItem) child;
				pageItem.onRemoved();
			}
		}
	}

	@Override
	public void OnMoved(long favId, long favParentFolderId,
						int nPos1, long newParentFolderId, int nPos2) {

		FavoriteFolder parent1 = findItem(favParentFolderId);
		FavoriteFolder parent2 = findItem(newParentFolderId);
		GridItem favoriteItem = parent1.findById(favId);

		// Within one folder the item moves to nPos2. Across folders it is removed and inserted at
		// nPos2 in the new parent.
		if (parent1 == parent2) {
			parent1.moveChild(favoriteItem, nPos2);
		} else {
			parent1.removeChild(favoriteItem);
			parent2.addChild(nPos2, favoriteItem);
		}
	}

	@Override
	public void OnChanged(long favId, long parentId, long mask) {
		FavoriteFolder folder = findItem(parentId);
		GridItem favoriteItem = folder.findById(favId);

		// Each mask bit is tested on its own, so one call can carry several changes. A title
		// change re-registers the item so its store key follows the new title.
		if ((FavoritesObserver.OnChangedMask.TITLE_CHANGED.swigValue() & mask) != 0) {
			favoriteItem.onTitleChanged();
			if (!favoriteItem.isFolder()) {
				manager.getStore().unregister(favoriteItem);
				manager.getStore().register(favoriteItem.getTitle(), favoriteItem);
			}
		}
		// URL changes are applied only to non-folder items.
		if (!favoriteItem.isFolder() && (FavoritesObserver.OnChangedMask.URL_CHANGED.swigValue() & mask) != 0)
			favoriteItem.onUrlChanged();
		if ((FavoritesObserver.OnChangedMask.THUMBNAIL_CHANGED.swigValue() & mask) != 0)
			favoriteItem.onThumbnailChanged();

		// Listeners are told of the update even when none of the three bits was set.
		for (FavoriteChangeListener listener : (List<FavoriteChangeListener>) manager.items)
			listener.onItemUpdated(favoriteItem);
	}
}
