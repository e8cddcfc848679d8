/*
 * Gives two favorites known titles and drags one tile onto the centre of the other. It checks that
 * both tiles leave the grid and that a new folder other than the root holds two children. The
 * folder's tile then opens a popup listing its members, where the name field renames the folder.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FavoriteFolder;
import unnamed.GridItem;
import unnamed.ResourceIds;
import unnamed.SavedPageManager;

/** A tile dropped onto another makes a folder of both, which opens in a popup and can be renamed. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialFolderTest {
    @Test
    public void tileOnTileMakesAFolder() throws Exception {
        ChromiumActivity browser = SpeedDials.start();
        SavedPageManager.getInstance().renamePage("One", "http://127.0.0.1:1/one", "");
        SavedPageManager.getInstance().renamePage("Two", "http://127.0.0.1:1/two", "");
        // Adding a favorite, visiting another address and typing the start page again puts the
        // grid back on screen before the drag.
        SpeedDials.plus(browser, "http://127.0.0.1:1/added");
        SpeedDials.load(browser, "http://127.0.0.1:1/other");
        Browsers.type(browser, "operaui://startpage");

        // The two-argument drag drops at half the target's width. A drop there makes a folder,
        // whereas the reorder test drops near the left edge and only moves the tile.
        SpeedDials.drag(browser, SpeedDials.tile(browser, "One"), SpeedDials.tile(browser, "Two"));
        assertNull(SpeedDials.tile(browser, "One"));
        assertNull(SpeedDials.tile(browser, "Two"));
        GridItem one = SavedPageManager.getInstance().findByUrl("http://127.0.0.1:1/one");
        FavoriteFolder folder = one.getParentFolder();
        // This is a reference comparison: the parent must be a different folder object from the
        // root.
        assertTrue(folder != SavedPageManager.getInstance().getRootFolder());
        assertEquals(2, folder.getChildCount());

        // Grid index 2 follows from the reorder test, where "One" sits at root index 2 after the
        // same setup. The folder takes that place, and tile indexes match root indexes.
        SpeedDials.click(((ViewGroup) browser.findViewById(ResourceIds.grid)).getChildAt(2));
        EditText name = (EditText) browser.findViewById(ResourceIds.folder_name);
        assertNotNull(SpeedDials.item(browser.findViewById(ResourceIds.favorite_folder_popup), "One"));
        name.setText("Pair");
        // The folder's title is read right after DONE with no idle, so the rename must happen
        // synchronously.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Pair", folder.getTitle());
    }
}
