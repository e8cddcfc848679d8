/*
 * Gives two favorites titles, then drags "Two" onto the left tenth of "One". It checks the root
 * folder order afterwards: Two takes index 2 and One moves to index 3.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FavoriteFolder;
import unnamed.SavedPageManager;

/** A tile dragged onto the left part of another takes its place; the other moves up one. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialReorderTest {
    @Test
    public void tileDroppedBeforeAnotherMovesThere() throws Exception {
        ChromiumActivity browser = SpeedDials.start();
        SavedPageManager.getInstance().renamePage("One", "http://127.0.0.1:1/one", "");
        SavedPageManager.getInstance().renamePage("Two", "http://127.0.0.1:1/two", "");
        SpeedDials.plus(browser, "http://127.0.0.1:1/added");
        SpeedDials.load(browser, "http://127.0.0.1:1/other");
        Browsers.type(browser, "operaui://startpage");
        FavoriteFolder root = SavedPageManager.getInstance().getRootFolder();
        // Before the drag, "One" is at root index 2, which the checks below compare against.
        assertEquals("One", root.getChild(2).getTitle());

        // With .1f the drop point is a tenth of the way across One's width. That is the left part,
        // unlike the centre drop that makes a folder.
        SpeedDials.drag(browser, SpeedDials.tile(browser, "Two"), SpeedDials.tile(browser, "One"), .1f);
        assertEquals("Two", root.getChild(2).getTitle());
        assertEquals("One", root.getChild(3).getTitle());
    }
}
