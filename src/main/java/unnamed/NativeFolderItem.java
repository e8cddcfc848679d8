/*
 * A FavoriteFolder backed by a native Folder. Every getter reads from that peer and setTitle
 * writes to it, so no value can go stale here. Each capability check maps to a single native
 * permission, and expand and collapse do nothing.
 */
package unnamed;

import com.opera.android.op.Folder;

/**
 * An item representing a folder of bookmarks.
 */
public class NativeFolderItem extends FavoriteFolder {
	/**
	 * Native peer. Title, id, URL and thumbnail are all read from it, not cached here.
	 */
	protected final Folder folder;

	/**
	 * Creates folder item object.
	 * @param folder C++ peer of this folder.
	 */
	public NativeFolderItem(Folder folder) {
		this.folder = folder;
	}

	@Override
	public String getTitle() {
		return folder.title();
	}

	@Override
	public void setTitle(String title) {
		folder.SetTitle(title);
	}

	@Override
	public long getId() { return folder.id(); }

	Folder getFolder() { return folder; }

	@Override
	public String getThumbnailPath() {
		return folder.thumbnail_path();
	}

	@Override
	public String getUrl() { return folder.url().spec(); }

	/**
	 * Expandable exactly when the native folder allows its title to change.
	 */
	@Override
	public boolean canExpand() {
		return folder.CanChangeTitle();
	}

	/**
	 * Expanding and collapsing change no state in this class.
	 */
	@Override
	public void expand() {
	}

	@Override
	public void collapse() {
	}

	/**
	 * Selectable exactly when the native CanTransformToFolder holds.
	 */
	@Override
	public boolean isSelectable() {
		return folder.CanTransformToFolder();
	}

	/**
	 * Removable exactly when the native folder may change its parent.
	 */
	@Override
	public boolean isRemovable() {
		return folder.CanChangeParent();
	}

	/**
	 * Editable only while the native folder can take more children, so a full folder refuses
	 * edits.
	 */
	@Override
	public boolean isEditable() {
		return folder.CanTakeMoreChildren();
	}

	/**
	 * A folder of this type is never locked.
	 */
	@Override
	public boolean isLocked() { return false; }
}
