package unnamed;

import com.opera.android.op.Folder;

/**
 * An item representing a root folder.
 */
public class RootFolderItem extends NativeFolderItem {
	/** Creates associated java-object. */
	public RootFolderItem(Folder folder) {
		super(folder);
	}

	/**
	 * Fixed label. The native root's own title is not used.
	 */
	@Override
	public String getTitle() { return "[root]"; }
}
