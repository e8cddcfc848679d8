/*
 * Pairs a folder with its saved scroll position; the folder is fixed, while scrollState is mutable
 * and starts null.
 */
package unnamed;

import android.os.Parcelable;

/**
 * One level of the folder stack. reloadList restores scrollState, which the scroll listener keeps
 * current.
 */
public final class FolderStackEntry {
    public final BookmarkFolder folder;
    public Parcelable scrollState;

    private FolderStackEntry(BookmarkFolder folder) {
        this.folder = folder;
    }

    static FolderStackEntry of(BookmarkFolder folder) {
        return new FolderStackEntry(folder);
    }
}
