/*
 * Java side of the native favorites store. attach binds the Favorites singleton, wraps its root in
 * a NativeFolderItem and registers a FavoritesListener, so it must run before any other method:
 * favorites and rootFolder stay null until then, and only persist checks for that. The edit
 * methods cast grid items to NativeFolderItem or FavoriteItem and act on their native Folder and
 * favorite peers rather than on Java lists.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.opera.android.op.Favorites;
import com.opera.android.op.Folder;
import com.opera.android.op.GURL;
import com.opera.android.op.SuggestionProvider;

import java.io.File;
import java.util.UUID;

/**
 * A bookmarks manager backed by the native favorites store.
 */
public class FavoritesManager extends SavedPageManager {
	/**
	 * Registered with the native store in attach().
	 */
	private FavoritesListener listener;

	/** Native peer of Favorites. Initialized in attach() method. */
	Favorites favorites;

	/** Peer of the root folder. */
	NativeFolderItem rootFolder;

	/**
	 * Read by FavoritesListener.OnReady to decide whether to import old favorites.
	 */
	final boolean migrateFavorites;

	/** If set to true, old favorites are imported once the native store is ready. */
	public FavoritesManager(boolean migrateFavorites, int connectionErrorTextId) {
		super(connectionErrorTextId);
		this.migrateFavorites = migrateFavorites;
	}

	/** Creates the Java wrapper of the native root folder. */
	protected NativeFolderItem createFolderItem(Folder folder) {
		// Subclasses can override this to wrap the root in another NativeFolderItem type; attach
		// calls it once.
		return new RootFolderItem(folder);
	}

	@Override
	public void attach(Context context, NativeEngine engine) {
		favorites = Favorites.instance();
		// The base directory is set before the root folder is read.
		favorites.SetBaseDirectory(context.getFilesDir().getAbsolutePath());
		rootFolder = createFolderItem(favorites.root());

		init(context);
		// The saved page directory is set only after init(context) has run.
		favorites.SetSavedPageDirectory(getSavedPagesPath());

		listener = new FavoritesListener(this);
		favorites.AddObserver(listener);

		// If the store was already ready when the observer was added, OnReady is called here so
		// that migration still runs.
		if (favorites.IsReady()) {
			listener.OnReady();
			if (favorites.IsLoaded()) {
				listener.OnLoaded();
				assert false;
			}
		}
	}

	@Override
	protected void addPage(String bookmarksTitle, String savedPagesTitle) {
		// Both titles go straight to the native store; nothing is kept on the Java side.
		favorites.SetBookmarksFolderTitle(bookmarksTitle);
		favorites.SetSavedPagesTitle(savedPagesTitle);
	}

	@Override
	protected void updateGrid(int width, int height) {
		// The grid cell size is passed unchanged to SetRequestGraphicsSizes.
		favorites.SetRequestGraphicsSizes(width, height);
	}

	@Override
	public FavoriteFolder getRootFolder() {
		return rootFolder;
	}

	/**
	 * Combines item1 and item2, both in the root folder. A folder pair is merged, a favorite is
	 * moved into a folder, and two favorites get a new folder.
	 */
	@Override
	public void replaceItem(GridItem item1, GridItem item2) {
		// Both arguments must be plain items, not of the FolderGridItem kind.
		assert !(item1 instanceof FolderGridItem) &&
				!(item2 instanceof FolderGridItem);

		assert item1.getParentFolder() == rootFolder;

		if (item2.isFolder()) {
			if (item1.isFolder()) {
				// Merge folders
				FavoriteFolder folder1 = (FavoriteFolder) item2;
				FavoriteFolder folder2 = (FavoriteFolder) item1;

				// The local names cross over: item2 is merged into item1, so item1 survives and
				// takes item2's title only when its own is empty. For example, "" and "News" gives
				// "News", while "Work" and "News" keeps "Work".
				String title2 = folder2.getTitle();
				String title1 = folder1.getTitle();
				if (title2.length() == 0 && title1.length() > 0)
					folder2.setTitle(title1);

				((NativeFolderItem) folder2).getFolder().AddAll(
						((NativeFolderItem) folder1).getFolder());
				return;
			}
			// Here item1 is a favorite and item2 a folder: item1 goes into item2, then item2 is
			// moved into item1's old slot.
			NativeFolderItem folder = (NativeFolderItem) item2;
			FavoriteFolder parent = item1.getParentFolder();
			int idx = parent.indexOf(item1);
			// If item2 sits right before item1, idx is lowered by one. For example, item2 at 3 and
			// item1 at 4 gives 3, because item2 leaves its own slot when it is re-added.
			if (idx > 0 && parent.getChild(idx - 1) == item2) --idx;
			// Index 0 puts item1 first in the folder, before the folder itself is moved.
			insertItem(item1, folder, 0);
			((NativeFolderItem) parent).getFolder().Add(idx, folder.getFolder());
			return;
		}

		// A new untitled folder is created at item1's position, and item1 then item2 are moved
		// into it.
		int idx = item1.getParentFolder().indexOf(item1);
		Folder folder = favorites.CreateFolder(idx, "");
		folder.Add(((FavoriteItem) item1).getFavorite());
		folder.Add(((FavoriteItem) item2).getFavorite());
	}

	@Override
	public void removeFolder(FavoriteFolder oldFolder) {}

	@Override
	public void moveItemToFolder(GridItem item, FavoriteFolder folder) {
		// Folders and favorites have different native peers, so isFolder picks which cast reaches
		// the right one.
		if (item.isFolder()) {
			((NativeFolderItem) folder).getFolder().Add(
					((NativeFolderItem) item).getFolder());
		} else {
			((NativeFolderItem) folder).getFolder().Add(
					((FavoriteItem) item).getFavorite());
		}

	}

	@Override
	public void renamePage(String title, String url, String query) {
		// A null or empty query falls back to the URL.
		if (TextUtils.isEmpty(query)) query = url;

		GURL gurl = new GURL(url);
		if (!gurl.is_valid() && query.indexOf("://") == -1)
			gurl = new GURL("http://" + query);

		// Index Size() appends the new favorite after the root's last child.
		favorites.CreateFavorite(rootFolder.getFolder(),
				rootFolder.getFolder().Size(), title, gurl);
	}

	@Override
	public boolean hasPage(String title, String url, String path) {
		return findFavoriteById(
				favorites.CreateSavedPage(title, new GURL(url), path).id()) != null;
	}

	@Override
	public SavedPageContent createPage(String title, String url, boolean mhtml) {
		File dir = getSavedPagesDir();
		assert dir != null;

		// Every name built here contains a dot. OnAdded uses the dot to choose the item class.
		String ext = mhtml ? ".mhtml" :
				"." + MimeTypeMap.getFileExtensionFromUrl(url);
		// A random UUID name keeps saved files apart whatever the title or URL; for a URL ending
		// in page.html the name is the UUID followed by .html.
		String filename = UUID.randomUUID().toString() + ext;
		File dest = new File(dir, filename);

		// The Java item is looked up by the native id of the created page, and the lookup can give
		// null, as the test in hasPage shows.
		return findFavoriteById(favorites.CreateSavedPage(
				title, new GURL(url), dest.getPath()).id());
	}

	@Override
	protected FavoriteFolder getCurrentFolder() {
		Folder folder = favorites.saved_pages();
		// Returns null when the store has no saved pages folder.
		return folder != null ?
				(FavoriteFolder) rootFolder.findById(folder.id()) :
				null;
	}

	@Override
	public void insertItem(GridItem item, FavoriteFolder folder, int idx) {
		// The same peer choice as moveItemToFolder, but the child is placed at idx instead of
		// being added without a position.
		if (item.isFolder()) {
			((NativeFolderItem) folder).getFolder().Add(idx,
					((NativeFolderItem) item).getFolder());
		} else {
			((NativeFolderItem) folder).getFolder().Add(idx,
					((FavoriteItem) item).getFavorite());
		}
	}

	/**
	 * Only the native store is changed here. FavoritesListener.OnRemoved updates the Java tree.
	 */
	@Override
	public void removeItem(GridItem item) {
		favorites.Remove(item.getId());
	}

	@Override
	public SuggestionProvider getSuggestionProvider() {
		return favorites.CreateFavoriteSuggestionProvider();
	}

	/**
	 * Flushes pending changes to disk once the favorites are loaded.
	 */
	@Override
	public void persist() {
		// favorites stays null until attach() runs.
		if (favorites == null || !favorites.IsLoaded())
			return;

		favorites.Flush();
	}
}
