/*
 * Snapshots a bookmark folder with a list of child snapshots and a user-root flag.
 * fromFolderWithTitle deep-copies a live folder's subtree, optionally under a new title.
 * Serialization carries only id, title and the flag, so folders that cross a Parcel travel without
 * children.
 */
package com.opera.android.bookmarks;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BookmarkEntry;
import unnamed.BookmarkFolder;

public final class SimpleBookmarkFolder extends SimpleBookmark implements BookmarkFolder {
    /**
     * This list is filled only by fromFolderWithTitle. Callers outside the package see it through
     * the read-only view in getChildren.
     */
    final List children = new ArrayList();
    private final boolean userRoot;

    private SimpleBookmarkFolder(long id, String title, boolean userRoot) {
        super(id, title, true);
        this.userRoot = userRoot;
    }

    public static SimpleBookmarkFolder create(long id, String title, boolean userRoot) {
        return new SimpleBookmarkFolder(id, title, userRoot);
    }

    public static SimpleBookmarkFolder createRoot(String title) {
        // The root snapshot uses id -1, and its user-root flag is false.
        return new SimpleBookmarkFolder(-1L, title, false);
    }

    static SimpleBookmarkFolder fromFolder(BookmarkFolder folder) {
        return fromFolderWithTitle(folder, folder.getTitle());
    }

    @SuppressWarnings("unchecked")
    public static SimpleBookmarkFolder fromFolderWithTitle(BookmarkFolder folder, String title) {
        // The user-root flag comes from folder.isUserRoot(). Children are converted recursively
        // through fromBookmark, so the whole subtree is copied.
        SimpleBookmarkFolder bookmark = create(folder.getId(), title, folder.isUserRoot());
        for (BookmarkEntry entry : (List<BookmarkEntry>) folder.getChildren()) {
            bookmark.children.add(SimpleBookmark.fromBookmark(entry));
        }

        return bookmark;
    }

    static SimpleBookmark readFolder(Parcel parcel, long id, String title) {
        // Only the user-root flag follows the base fields. A folder read from a Parcel always has
        // no children.
        return new SimpleBookmarkFolder(id, title, readBoolean(parcel));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (!children.isEmpty()) {
            assert false : "Folder with children can't be serialized";
        }

        super.writeToParcel(parcel, flags);
        // The flag is written after the base fields, which is the position where readFolder
        // expects it.
        writeBoolean(parcel, userRoot);
    }

    @Override
    public List getChildren() {
        // The view is not a copy, so it reflects any later additions to children.
        return Collections.unmodifiableList(children);
    }

    @Override
    public boolean isUserRoot() {
        return userRoot;
    }
}
