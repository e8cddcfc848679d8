/*
 * Event bus subscriber that the folder fragment holds between onAttach and onDetach.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class FolderEventHandler {
    final FavoriteFolderFragment fragment;

    FolderEventHandler(FavoriteFolderFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onFolderRenamed(FlagHolder event) {
        // The flag is stored before saving, so onCreateAnimation sees it when the back stack is
        // popped.
        this.fragment.editable = event.flag;
        this.fragment.saveFolderName();
    }

    @Subscribe
    public void onFolderRemoved(ItemHolder event) {
        // This compares identity, so only the removal of this very folder object clears it.
        if (event.item == this.fragment.folder) {
            this.fragment.folder = null;
            this.fragment.saveFolderName();
        }

    }
}
