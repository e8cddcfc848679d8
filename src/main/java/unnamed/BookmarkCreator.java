package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.opera.android.bookmarks.SimpleBookmark;

/**
 * A typical Parcelable.Creator.
 */
public final class BookmarkCreator implements Parcelable.Creator {

    /** {@inheritDoc} */
    @Override
    public Object createFromParcel(Parcel source) {
        // The typed helpers below return SimpleBookmark results through the untyped
        // Parcelable.Creator signature.
        return readBookmark(source);
    }

    /** {@inheritDoc} */
    @Override
    public Object[] newArray(int size) {
        return newBookmarkArray(size);
    }

    /**
     * Inflate a bookmark from a parcel.
     *
     * @param source the parcel
     * @return the inflated bookmark
     */
    public SimpleBookmark readBookmark(Parcel source) {
        return SimpleBookmark.createFromParcel(source);
    }

    /**
     * Create an array of bookmarks.
     *
     * @param size the required size
     * @return the array of bookmarks
     */
    public SimpleBookmark[] newBookmarkArray(int size) {
        // All elements are null until the caller fills them.
        return new SimpleBookmark[size];
    }
}
