/*
 * Immutable wrapper of a FavoriteFolder; FavoriteFolder.postUpdate posts one on the EventBus.
 */
package unnamed;

public class FolderHolder {

	public final FavoriteFolder folder;

	public FolderHolder(FavoriteFolder folder) {
		this.folder = folder;
	}

}
