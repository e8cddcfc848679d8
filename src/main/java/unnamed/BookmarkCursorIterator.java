/*
 * Walks the bookmark rows of the platform browser provider and turns each row with a non-empty URL
 * into a SimpleBookmarkItem. readItem returns null for a row without a URL and advances the cursor
 * either way. close releases the cursor and makes hasNext false.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Browser;
import android.text.TextUtils;

import com.opera.android.bookmarks.SimpleBookmarkItem;

import java.io.Closeable;
import java.util.Iterator;

class BookmarkCursorIterator implements Closeable, Iterator {

    private Cursor cursor;
    private int titleColumn;
    private int urlColumn;
    private int position;

    @Override
    public Object next() {
        return readItem();
    }

    BookmarkCursorIterator(Context context) {
        Uri uri = Browser.BOOKMARKS_URI;
        String[] columns = {"title", "url"};
        String selection = "bookmark = 1";
        String[] selectionArgs = null;
        String sortOrder = null;
        try {
            cursor = context.getContentResolver().query(uri, columns, selection, selectionArgs, sortOrder);
            // Column indices are read only when the cursor has a first row. An empty result leaves
            // them at 0, but hasNext is then false, so they are never used.
            if (cursor != null && cursor.moveToFirst()) {
                titleColumn = cursor.getColumnIndex("title");
                urlColumn = cursor.getColumnIndex("url");
            }
        } catch (Throwable throwable) {
            // Releases any cursor already opened before rethrowing, because the caller never gets
            // an object it could close.
            close();
            throw throwable;
        }
    }

    @Override
    public boolean hasNext() {
        return cursor != null && !cursor.isAfterLast();
    }

    public SimpleBookmarkItem readItem() {
        SimpleBookmarkItem item = null;
        String title = cursor.getString(titleColumn);
        String url = cursor.getString(urlColumn);
        if (!TextUtils.isEmpty(url)) {
            item = createItem(position, title, url);
            position++;
        }
        cursor.moveToNext();
        return item;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Ids count downward from -3 over kept rows: the first item gets -3 and the second -4. Rows
     * skipped for an empty URL use no id.
     */
    private static SimpleBookmarkItem createItem(int i, String title, String url) {
        return SimpleBookmarkItem.create(-3L - i, title, url);
    }

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

}
