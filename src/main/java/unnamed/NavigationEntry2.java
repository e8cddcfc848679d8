package unnamed;

import android.os.Parcelable;

/**
 * One level of the folder stack. reloadList restores scrollState, which the scroll listener keeps
 * current.
 */
public final class NavigationEntry2 {
    public final BookmarkFolder folder;
    public Parcelable scrollState;

    private NavigationEntry2(BookmarkFolder folder) {
        this.folder = folder;
    }

    static NavigationEntry2 of(BookmarkFolder folder) {
        return new NavigationEntry2(folder);
    }
}
