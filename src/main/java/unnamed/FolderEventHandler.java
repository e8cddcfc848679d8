package unnamed;

class FolderEventHandler {
    final FavoriteFolderFragment fragment;

    FolderEventHandler(FavoriteFolderFragment fragment) {
        this.fragment = fragment;
    }

    @EventSubscriber
    public void onFolderRenamed(FlagHolder event) {
        // The flag is stored before saving, so the exit animation picks it up.
        this.fragment.editable = event.flag;
        this.fragment.saveFolderName();
    }

    @EventSubscriber
    public void onFolderRemoved(ItemHolder event) {
        // Matching is by identity. Clearing folder first makes saveFolderName skip the title
        // write.
        if (event.item == this.fragment.folder) {
            this.fragment.folder = null;
            this.fragment.saveFolderName();
        }

    }
}
