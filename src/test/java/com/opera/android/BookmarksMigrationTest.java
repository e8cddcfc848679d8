/*
 * Checks that a legacy bookmarks file is imported at start, and only once. Legacy writes the file
 * with DataOutputStream under the app's files directory before the app's own start runs, so the
 * app finds it then. The test checks that Trips and Loose show in the panel and that Fjord opens
 * from inside Trips. It then loads the service again and requires the root to still hold exactly
 * Trips and Loose.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.BookmarkEntry;
import unnamed.BookmarkService;
import unnamed.ServiceLocator;

/** A legacy bookmarks file in the app's files is imported into the bookmarks at start, once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BookmarksMigrationTest.Legacy.class)
public class BookmarksMigrationTest {
    /** The app, started with the old bookmarks file (format 48): folder "Trips" holding "Fjord", and "Loose" at the top. */
    public static class Legacy extends OperaApplication {
        @Override
        public void onCreate() {
            File file = new File(getFilesDir(), "ds/2/all");
            // mkdirs creates the nested ds/2 directories, which FileOutputStream does not do by
            // itself.
            file.getParentFile().mkdirs();
            // try-with-resources closes and flushes the stream before super.onCreate reads the
            // file.
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.writeByte(48);
                // The root's head and a folder count of 1: the next folder written, Trips, is its
                // only subfolder.
                folder(out, "", "root", 1);
                folder(out, "Trips", "uuid-trips", 0);
                // Trips has no subfolders, so its bookmark count follows: one bookmark, Fjord.
                out.writeShort(1);
                bookmark(out, "Fjord", "uuid-fjord", "http://fjord.example/");
                // Trips' string count closes that folder, and the root's bookmark count follows
                // with Loose.
                out.writeShort(0);
                out.writeShort(1);
                bookmark(out, "Loose", "uuid-loose", "http://loose.example/");
                // The root's string count closes the root.
                out.writeShort(0);
                out.writeUTF("");
            } catch (IOException e) {
                // onCreate cannot throw a checked exception, so a write failure is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }

        /**
         * Every entry starts with the same head: an int and a byte, both zero, then title, uuid
         * and a false flag.
         */
        private static void head(DataOutputStream out, String title, String uuid) throws IOException {
            out.writeInt(0);
            out.writeByte(0);
            out.writeUTF(title);
            out.writeUTF(uuid);
            out.writeBoolean(false);
        }

        /** A folder's fields up to its folder count; its folders, bookmark count, bookmarks and string count follow. */
        private static void folder(DataOutputStream out, String title, String uuid, int folders) throws IOException {
            head(out, title, uuid);
            out.writeBoolean(false);
            out.writeShort(folders);
        }

        private static void bookmark(DataOutputStream out, String title, String uuid, String url) throws IOException {
            head(out, title, uuid);
            out.writeUTF(url);
            // Each bookmark ends with a zero short after its url.
            out.writeShort(0);
        }
    }

    @Test
    public void legacyBookmarksAreImportedOnce() throws Exception {
        ChromiumActivity browser = SpeedDials.start();
        ListView list = SpeedDials.openBookmarks(browser);
        assertNotNull(SpeedDials.find(list, "Trips"));
        assertNotNull(SpeedDials.find(list, "Loose"));
        SpeedDials.tapRow(list, "Trips", false);
        SpeedDials.tapRow(list, "Fjord", false);
        assertEquals("http://fjord.example/", SpeedDials.tab(browser).getUrl());

        BookmarkService model = ServiceLocator.getBookmarkService();
        // Loading again must not import the file a second time; if it did, Trips and Loose would
        // appear twice.
        model.load(RuntimeEnvironment.getApplication());
        Browsers.idle();
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Object entry : model.getRoot().getChildren()) titles.add(((BookmarkEntry) entry).getTitle());
        // The list's string form fixes both order and count, so a duplicate or a reordering fails
        // this check.
        assertEquals("[Trips, Loose]", titles.toString());
    }
}
