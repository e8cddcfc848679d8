/*
 * Gives one favorite a known title and adds another through the plus tile. It drags the titled
 * tile onto the pen, checks that the editor is filled from it, saves a new title and address, and
 * checks both the grid and the store. Finally it drags the added tile onto the trash and checks
 * that the store no longer has it.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.GridItem;
import unnamed.ResourceIds;
import unnamed.SavedPageManager;

/**
 * A tile dragged onto the pen opens the editor, which saves a new title and address to it; after
 * that, a favorite added through the plus tile is dragged onto the trash.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialEditTest {
    @Test
    public void tileDroppedOnThePenIsEdited() throws Exception {
        ChromiumActivity browser = SpeedDials.start();
        // The tile is found by the title "Two" below, so this favorite must carry that title.
        SavedPageManager.getInstance().renamePage("Two", "http://127.0.0.1:1/two", "");
        GridItem added = SpeedDials.plus(browser, "http://127.0.0.1:1/added");

        // The two-argument drag drops at the centre of the pen area.
        SpeedDials.drag(browser, SpeedDials.tile(browser, "Two"), browser.findViewById(ResourceIds.drag_area_pen));
        EditText title = (EditText) browser.findViewById(ResourceIds.favorite_title);
        assertEquals("Two", title.getText().toString());
        assertEquals("http://127.0.0.1:1/two", ((EditText) browser.findViewById(ResourceIds.favorite_url)).getText().toString());
        title.setText("Three");
        ((EditText) browser.findViewById(ResourceIds.favorite_url)).setText("http://127.0.0.1:1/three");
        // click idles after tapping save, so the grid and store are updated before the checks.
        SpeedDials.click(browser.findViewById(ResourceIds.favorite_save));

        assertNotNull(SpeedDials.tile(browser, "Three"));
        assertEquals("Three", SavedPageManager.getInstance().findByUrl("http://127.0.0.1:1/three").getTitle());

        // This overload maps the favorite's index in the root folder to the grid child at the same
        // index.
        SpeedDials.drag(browser, SpeedDials.tile(browser, added), browser.findViewById(ResourceIds.drag_area_trash_can));
        assertNull(SavedPageManager.getInstance().findByUrl("http://127.0.0.1:1/added"));
    }
}
