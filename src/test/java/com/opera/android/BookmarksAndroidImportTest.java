/*
 * Stands a fake provider in for the system browser's bookmarks. WithBrowser registers the provider
 * under the authority "browser" before the app's own start runs, so the app can query it. The test
 * opens the Android bookmarks folder in the panel and expects "Lake" there. It then selects Lake,
 * opens the editor and confirms the folder picker, which must copy Lake into the app's root folder
 * with its title and url.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BookmarkItem;
import unnamed.BookmarkService;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import unnamed.ServiceLocator;

/** The Android browser's bookmarks show under their folder in the panel and copy into the bookmarks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BookmarksAndroidImportTest.WithBrowser.class)
public class BookmarksAndroidImportTest {
    /** Stands for the system browser's bookmarks provider: the rows marked as bookmarks, with title and url. */
    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns and the row fills them in
            // order, so the projection must have exactly two columns, title first. MatrixCursor
            // rejects a row of any other length.
            MatrixCursor cursor = new MatrixCursor(columns);
            // Any other selection gets an empty cursor, so only the query for rows marked as
            // bookmarks sees Lake.
            if ("bookmark = 1".equals(selection)) cursor.addRow(new Object[] {"Lake", "http://lake.example/"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups and writes are answered with null or 0; only queries take part in the
            // import.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The app, on a device whose browser provider is registered before the bookmarks load. */
    public static class WithBrowser extends OperaApplication {
        @Override
        public void onCreate() {
            // Registering the provider under the authority "browser" lets content resolver queries
            // for that authority reach Provider instead of finding nothing.
            Robolectric.setupContentProvider(Provider.class, "browser");
            super.onCreate();
        }
    }

    @Test
    public void androidBookmarksShowAndCopyIn() throws Exception {
        ChromiumActivity browser = SpeedDials.start();
        ListView list = SpeedDials.openBookmarks(browser);
        // The folder row's text is read from the app's string resource, so the lookup follows
        // whatever the resource holds.
        SpeedDials.tapRow(list, browser.getString(ResourceIds2.bookmarks_android_bookmarks_title), false);
        assertNotNull(SpeedDials.find(list, "Lake"));

        SpeedDials.tapRow(list, "Lake", true);
        // Editing the imported bookmark and confirming the folder picker writes a copy into the
        // app's own bookmarks. The root then holds exactly that one entry.
        SpeedDials.click(browser.findViewById(ResourceIds.bookmark_edit_action));
        SpeedDials.click(browser.findViewById(ResourceIds.folder_browser_select_folder));
        BookmarkService model = ServiceLocator.getBookmarkService();
        assertEquals(1, model.getRoot().getChildren().size());
        BookmarkItem copy = (BookmarkItem) model.getRoot().getChildren().get(0);
        assertEquals("Lake", copy.getTitle());
        assertEquals("http://lake.example/", copy.getItem().getUrl());
    }
}
