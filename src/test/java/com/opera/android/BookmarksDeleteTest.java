/*
 * Adds one bookmark straight through the service, so it is in the root before the panel opens. The
 * test removes it, undoes through the undo bar, and removes it again. After the second removal the
 * bar must be gone and the root empty, so the deletion is final. The first round checks both the
 * list and the model, proving that undo restores the stored item, not only its row.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.opera.android.bookmarks.SimpleBookmarkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BookmarkService;
import unnamed.ResourceIds;
import unnamed.ServiceLocator;

/** A selected bookmark is deleted with the remove action; the undo bar brings it back, and once the bar goes it is gone. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksDeleteTest {
    @Test
    public void deleteUndoAndDeleteForGood() throws Exception {
        ChromiumActivity browser = SpeedDials.start();
        BookmarkService model = ServiceLocator.getBookmarkService();
        model.resolveItem(SimpleBookmarkItem.createNew("Marked", "http://127.0.0.1:1/marked"), model.getRoot());
        ListView list = SpeedDials.openBookmarks(browser);

        SpeedDials.tapRow(list, "Marked", true);
        browser.findViewById(ResourceIds.bookmark_remove_action).performClick();
        // Pending UI work must run before the list and the undo bar reflect the removal.
        SpeedDials.idle(1000);
        assertNull(SpeedDials.find(list, "Marked"));
        View undo = browser.findViewById(ResourceIds.undoBar);
        assertEquals(View.VISIBLE, undo.getVisibility());
        // The bar's button undoes the removal; the root then holds one child again.
        undo.findViewById(ResourceIds.button).performClick();
        SpeedDials.idle(1000);
        assertNotNull(SpeedDials.find(list, "Marked"));
        assertEquals(1, model.getRoot().getChildren().size());

        SpeedDials.tapRow(list, "Marked", true);
        SpeedDials.click(browser.findViewById(ResourceIds.bookmark_remove_action));
        // Once the bar is GONE the deletion is no longer undoable, and the model's root is empty.
        assertEquals(View.GONE, undo.getVisibility());
        assertEquals(0, model.getRoot().getChildren().size());
    }
}
