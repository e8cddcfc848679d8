/*
 * Gives a favorite the title "Two" and confirms its tile is shown. It then drags that tile onto
 * the trash and checks it is gone from both the grid and the store.
 */
package com.opera.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.SavedPageManager;

/** Dragging a tile onto the trash can removes it from the speed dial. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialRemoveTest {
    @Test
    public void tileDroppedOnTheTrashGoes() throws Exception {
        ChromiumActivity browser = SpeedDials.start();
        SavedPageManager.getInstance().renamePage("Two", "http://127.0.0.1:1/two", "");
        SpeedDials.plus(browser, "http://127.0.0.1:1/added");
        assertNotNull(SpeedDials.tile(browser, "Two"));

        SpeedDials.drag(browser, SpeedDials.tile(browser, "Two"), browser.findViewById(ResourceIds.drag_area_trash_can));
        assertNull(SpeedDials.tile(browser, "Two"));
        // The removal must reach the store, not only hide the tile.
        assertNull(SavedPageManager.getInstance().findByUrl("http://127.0.0.1:1/two"));
    }
}
