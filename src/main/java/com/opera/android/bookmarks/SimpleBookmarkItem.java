/*
 * Snapshots a bookmark leaf whose BookmarkDetails is built from an address string. Factories cover
 * a fresh bookmark, an existing id, a straight copy and a copy with a new title and address. In a
 * parcel the address URL is written after the base fields.
 */
package com.opera.android.bookmarks;

import android.os.Parcel;

import unnamed.BookmarkDetails;
import unnamed.BookmarkItem;

public final class SimpleBookmarkItem extends SimpleBookmark implements BookmarkItem {
    private final BookmarkDetails address;

    private SimpleBookmarkItem(long id, String title, BookmarkDetails item) {
        super(id, title, false);
        this.address = item;
    }

    public static SimpleBookmarkItem create(long id, String title, String address) {
        return new SimpleBookmarkItem(id, title, new BookmarkDetails(address));
    }

    public static SimpleBookmarkItem createNew(String title, String address) {
        // Uses -1 as the id for a bookmark that has not been saved yet.
        return create(-1L, title, address);
    }

    static SimpleBookmarkItem copyOf(BookmarkItem bookmarkItem) {
        // Holds the same BookmarkDetails reference as the source item rather than building a new
        // one.
        return new SimpleBookmarkItem(bookmarkItem.getId(), bookmarkItem.getTitle(), bookmarkItem.getItem());
    }

    public static SimpleBookmarkItem copyWith(BookmarkItem bookmark, String title, String address) {
        return create(bookmark.getId(), title, address);
    }

    static SimpleBookmark readItem(Parcel parcel, long id, String title) {
        // Rebuilds the details from the URL alone, because the URL is the only extra field
        // writeToParcel stores.
        return new SimpleBookmarkItem(id, title, new BookmarkDetails(parcel.readString()));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(address.getUrl());
    }

    @Override
    public BookmarkDetails getItem() {
        return address;
    }
}
