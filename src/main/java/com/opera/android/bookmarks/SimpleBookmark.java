/*
 * Holds a detached snapshot of a bookmark entry, either a folder or a plain item, and makes it
 * parcelable. fromBookmark copies any BookmarkEntry into the right subclass. The parcel layout is
 * the folder flag, then id, then title, then fields that each subclass appends. readBookmark reads
 * the flag first to pick the subclass reader. Identity rests on the id alone, and parent lookups
 * go through the bookmark service root.
 */
package com.opera.android.bookmarks;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BookmarkCreator;
import unnamed.BookmarkEntry;
import unnamed.BookmarkFolder;
import unnamed.BookmarkHelper;
import unnamed.BookmarkItem;
import unnamed.ServiceLocator;

public abstract class SimpleBookmark implements BookmarkEntry, Parcelable {
    private final String title;
    private final long uniqueId;
    private final boolean folder;

    SimpleBookmark(long uniqueNumberId, String bookmarkName, boolean isFolder) {
        this.uniqueId = uniqueNumberId;
        this.title = bookmarkName;
        this.folder = isFolder;
    }

    public static SimpleBookmark fromBookmark(BookmarkEntry bookmark) {
        SimpleBookmark found;
        if (bookmark.isFolder()) {
            found = SimpleBookmarkFolder.fromFolder((BookmarkFolder) bookmark);
        } else {
            found = SimpleBookmarkItem.copyOf((BookmarkItem) bookmark);
        }

        return found;
    }

    private static SimpleBookmark readBookmark(Parcel parcel) {
        // The read order must mirror writeToParcel. The subclass reader then consumes whatever
        // fields the subclass wrote after the title.
        boolean isFolder = readBoolean(parcel);
        long uniqueId = parcel.readLong();
        String bookmarkName = parcel.readString();
        SimpleBookmark found = null;
        if (isFolder) {
            found = SimpleBookmarkFolder.readFolder(parcel, uniqueId, bookmarkName);
        } else {
            found = SimpleBookmarkItem.readItem(parcel, uniqueId, bookmarkName);
        }

        return found;
    }

    protected static void writeBoolean(Parcel parcel, boolean b) {
        // A boolean is stored as an int: 1 for true, 0 for false. readBoolean treats only 1 as
        // true.
        parcel.writeInt(b ? 1 : 0);
    }

    protected static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() == 1;
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores title and kind. A folder and an item with the same id compare equal,
        // and so do two snapshots of one entry with different titles.
        return this == o || o instanceof SimpleBookmark && this.uniqueId == ((SimpleBookmark) o).uniqueId;
    }

    @Override
    public int hashCode() {
        // Keeps the low 32 bits of the id, which stays consistent with equals. For example, ids 1
        // and 4294967297 both hash to 1.
        return (int) this.uniqueId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public final boolean isFolder() {
        return this.folder;
    }

    @Override
    public long getId() {
        return this.uniqueId;
    }

    @Override
    public BookmarkFolder getParent() {
        BookmarkFolder rootBookmarks = ServiceLocator.getBookmarkService().getRoot();
        // The root is matched by id and has no parent. Any other entry is searched for starting
        // from the root.
        return this.equals(rootBookmarks) ? null : BookmarkHelper.findParentFolder(this, rootBookmarks);
    }

    @Override
    public boolean isIn(BookmarkFolder folder) {
        return BookmarkHelper.contains(folder, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeBoolean(parcel, this.folder);
        parcel.writeLong(this.uniqueId);
        parcel.writeString(this.title);
    }

    public static final Parcelable.Creator CREATOR = new BookmarkCreator();

    /**
     * Reads one bookmark in the layout that writeToParcel produces.
     */
    public static SimpleBookmark createFromParcel(Parcel parcel) {
        return readBookmark(parcel);
    }
}
