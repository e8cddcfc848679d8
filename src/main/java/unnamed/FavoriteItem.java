/*
 * Wraps a native Favorite so it can appear in the grid. Title, id, URL and thumbnail path are read
 * from and written to that peer on each call, and no copy is kept in Java.
 */
package unnamed;

import com.opera.android.op.Favorite;
import com.opera.android.op.GURL;

/**
 * An item representing a bookmark.
 */
public class FavoriteItem extends GridItem {
	/**
	 * Native peer. SavedPageItem casts it to SavedPage to reach the file path.
	 */
	protected final Favorite favorite;

	/**
	 * Creates bookmark item object for C++ object.
	 * @param favorite C++ peer of the item.
	 */
	public FavoriteItem(Favorite favorite) {
		this.favorite = favorite;
	}

	@Override
	public String getTitle() {
		return favorite.title();
	}
	@Override
	public void setTitle(String title) {
		favorite.SetTitle(title);
	}
	@Override
	public long getId() { return favorite.id(); }

	Favorite getFavorite() { return favorite; }

	@Override
	public String getThumbnailPath() {
		return favorite.thumbnail_path();
	}
	@Override
	public GridItemViewType getViewType() {
		return GridItemViewType.SINGLE_FAVORITE_VIEW_TYPE;
	}
	@Override
	public String getUrl() { return favorite.url().spec(); }
	public void setUrl(GURL url) { favorite.SetURL(url); }

	/**
	 * Whether the item can be selected follows whether the native favorite can turn into a folder.
	 */
	@Override
	public boolean isSelectable() {
		return favorite.CanTransformToFolder();
	}

	/**
	 * Only favorites that the native side allows to change parent can be removed.
	 */
	@Override
	public boolean isRemovable() {
		return favorite.CanChangeParent();
	}

	@Override
	public boolean isEditable() {
		return true;
	}

	@Override
	public void postUpdate() {
		// The native peer is marked active before the base GridItem update runs.
		favorite.Activated();
		super.postUpdate();
	}
}
