/*
 * An abstract manager of saved pages kept in a folder tree. init computes the item sizes, makes
 * sure the saved_pages directory exists and adds a default page. The lookups walk the folders
 * depth-first with ItemFilter objects, starting from the root or the current folder. Subclasses
 * supply the folders, the page creation and every change. getInstance delegates to ServiceLocator.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.opera.android.op.SuggestionProvider;

import org.chromium.base.PathUtils;

public abstract class SavedPageManager {

	private final int folderNameRes;
	/**
	 * Created in the constructor and exposed through getStore.
	 */
	protected final KeyPrefixIndex store;

	protected final List items = new ArrayList();

	private int itemWidth;

	private String savedPagesPath;

	protected SavedPageManager(int folderNameId) {
		this.folderNameRes = folderNameId;
		this.store = new KeyPrefixIndex();
	}

	/**
	 * Sizes come first so that updateGrid has the item width. The path must be set before addPage,
	 * and it stays null until init, so calling getSavedPagesDir earlier throws
	 * NullPointerException.
	 */
	protected void init(Context context) {
		Resources resources = context.getResources();
		updateSizes(resources);
		this.savedPagesPath = PathUtils.getDataDirectory(context) + File.separator + "saved_pages";
		final File savedPagesDir = new File(savedPagesPath);
		if (!savedPagesDir.exists()) {
			savedPagesDir.mkdirs();
		}
		String folder = resources.getString(folderNameRes);
		String defaultKey = resources.getString(R.string.saved_pages_favorite_folder_name);
		// Arguments go in the key, title order that addPage declares: the folder-name string
		// first, then the default folder name.
		this.addPage(folder, defaultKey);
	}

	/**
	 * Using the shorter screen side keeps the width the same in either orientation. Example: side
	 * 720, paddings 16 and 16, spacing 8 and 4 columns give 720 − 32 − 24 = 664, then 664 / 4 =
	 * 166, which is under the 256 cap.
	 */
	public static int computeItemWidth(Resources resources) {
		int displayWidth = DisplayInfo.getWidth();
		int displayHeight = DisplayInfo.getHeight();
		int gridColumns = resources.getInteger(R.integer.grid_column_count_portrait);
		int gridPaddingLeft = resources.getDimensionPixelSize(R.dimen.favorite_grid_left_padding);
		int gridPaddingRight = resources.getDimensionPixelSize(R.dimen.favorite_grid_right_padding);
		int gridHorizontalSpacing = resources.getDimensionPixelSize(R.dimen.grid_horizontal_spacing);
		int gridAvailableSpace = Math.min(displayWidth, displayHeight) - gridPaddingLeft - gridPaddingRight - gridHorizontalSpacing * (gridColumns - 1);
		return Math.min(256, gridAvailableSpace / gridColumns);
	}

	public static int getFaviconSize(Resources resources) {
		return resources.getDimensionPixelSize(R.dimen.favicon_size);
	}

	private void updateSizes(Resources resources) {
		itemWidth = computeItemWidth(resources);
		int faviconSize = getFaviconSize(resources);
		updateGrid(faviconSize, itemWidth);
	}

	public int getItemWidth() {
		return itemWidth;
	}

	protected abstract void updateGrid(int faviconSize, int itemWidth);

	public static SavedPageManager getInstance() {
		return ServiceLocator.getSavedPageManager();
	}

	public abstract FavoriteFolder getRootFolder();

	protected abstract FavoriteFolder getCurrentFolder();

	public KeyPrefixIndex getStore() {
		return store;
	}

	public abstract SavedPageContent createPage(String url, String key, boolean putInCurrentFolder);

	public int getPlaceholderRes() {
		return R.drawable.placeholder;
	}

	public SavedPageContent findFavoriteById(long id) {
		FavoriteFolder folder = getCurrentFolder();
		// Looks only at direct children of the current folder, through its id index. A child that
		// is not SavedPageContent throws ClassCastException.
		return folder != null ? (SavedPageContent) folder.findById(id) : null;
	}
	
	public String getSavedPagesPath() {
		return savedPagesPath;
	}
	
	public File getSavedPagesDir() {
		return new File(savedPagesPath);
	}

	public GridItem findByUrl(String url) {
		// Searches the whole tree from the root; UrlMatcher never matches SavedPageContent items.
		UrlMatcher matcher = new UrlMatcher(this, url);
		return findFirst(matcher, getRootFolder());
	}

	public List findByTitleWords(String title) {
		TitleMatcher matcher = new TitleMatcher(this, title);
		return findAll(matcher, getRootFolder());
	}

	public GridItem findFolderById(long id) {
		// findFirst applies the matcher only to non-folder items, so this returns the first leaf
		// with that id and never a folder itself.
		return findFirst(new IdMatcher(this, id), getRootFolder());
	}

	public SavedPageContent findPageByKey(String key) {
		FavoriteFolder folder = getCurrentFolder();
		// Searches the current folder and all its subfolders; gives null when there is no current
		// folder.
		return folder == null ? null : (SavedPageContent) findFirst(new KeyMatcher(this, key), folder);
	}

	private GridItem findFirst(ItemFilter matcher, FavoriteFolder from) {
		// Depth-first in child order; a subfolder's result is taken when it is non-null, and
		// otherwise the scan goes on. Example: root [a, F[b,c], d] with b and d matching returns
		// b.
		GridItem item = null;
		for(int i = 0; i < from.getChildCount(); ++i) {
			GridItem candidate;
			if(from.getChild(i).isFolder()) {
				candidate = this.findFirst(matcher, (FavoriteFolder) from.getChild(i));
			} else {
				candidate = from.getChild(i);
				if(!matcher.matches(candidate)) {
					candidate = null;
				}
			}

			if(candidate != null) {
				item = candidate;
				break;
			}
		}

		return item;
	}

	private List findAll(ItemFilter matcher, FavoriteFolder from) {
		// Same order as findFirst, with the results joined; an empty folder gives an empty list,
		// never null.
		List items = new ArrayList();
		for(int i = 0; i < from.getChildCount(); ++i) {
			if(from.getChild(i).isFolder()) {
				items.addAll(this.findAll(matcher, (FavoriteFolder) from.getChild(i)));
			} else {
				GridItem item = from.getChild(i);
				if(matcher.matches(item)) {
					items.add(item);
				}
			}
		}

		return items;
	}

	public abstract void removeItem(GridItem item);

	public abstract void replaceItem(GridItem oldItem, GridItem newItem);

	public abstract void moveItemToFolder(GridItem item, FavoriteFolder toFolder);

	public abstract void insertItem(GridItem item, FavoriteFolder toFolder, int offset);

	public abstract void removeFolder(FavoriteFolder folder);

	protected abstract void addPage(String key, String title);

	public abstract void renamePage(String key, String newTitle, String title);

	public abstract void attach(Context context, NativeEngine engine);

	public abstract boolean hasPage(String key1, String key2, String title);

	public abstract void persist();

	public abstract SuggestionProvider getSuggestionProvider();

}
