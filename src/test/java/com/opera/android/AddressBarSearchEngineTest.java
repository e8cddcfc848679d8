/*
 * Checks the engine popup in two gestures. A tap on a row makes its engine current, and a search
 * for "cats" must then load that engine's template. A rightward swipe on the same row must drop
 * the engine from the manager's list. row() opens the popup anew each time and finds the row by
 * its SearchEngine tag. touch() builds raw touch events at a chosen x, so a tap and a swipe differ
 * only in the x of the move and up events.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ResourceIds;
import unnamed.SearchEngine;
import unnamed.SearchEngineManager;

/**
 * The search engine button's popup chooses the engine the address bar searches with; a row swiped
 * to the right removes its engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OmniBars.WindowFocus.class)
public class AddressBarSearchEngineTest {
    private static final String OTHER = "Local image search";

    @Test
    public void chosenEngineSearchesAndSwipedEngineGoes() throws Exception {
        ChromiumActivity browser = OmniBars.start(new Intent(Intent.ACTION_MAIN));
        EditText field = OmniBars.edit(browser);
        View row = row(browser, OTHER);
        // Down and up at the same x count as a tap, not a swipe. The tap chooses the engine and
        // closes the popup.
        touch(row, MotionEvent.ACTION_DOWN, 0);
        touch(row, MotionEvent.ACTION_UP, 0);
        Browsers.idle();
        SearchEngine engine = SearchEngineManager.getInstance().getDefaultEngine();
        assertEquals(OTHER, engine.getName());
        assertFalse(OmniBars.latestPopup().isShowing());

        OmniBars.type(field, "cats");
        OmniBars.key(field, KeyEvent.KEYCODE_ENTER);
        OmniBars.loaded(browser);
        // The expected URL is the template with %s replaced by the typed word, so a template
        // ending in q=%s gives q=cats.
        assertEquals(engine.getUrlTemplate().replace("%s", "cats"), Browsers.tabs(browser).getCurrentTab().getUrl());

        // The popup closed after the choice, so the row is looked up again through a freshly
        // opened popup rather than reused.
        OmniBars.edit(browser);
        row = row(browser, OTHER);
        touch(row, MotionEvent.ACTION_DOWN, 0);
        // Moving 1000 pixels right between down and up turns the gesture into a swipe, which
        // removes the engine instead of choosing it.
        touch(row, MotionEvent.ACTION_MOVE, 1000);
        touch(row, MotionEvent.ACTION_UP, 1000);
        Browsers.idle();
        // getEngines is walked as plain objects and cast, so every element must be a SearchEngine
        // or the cast throws.
        for (Object left : SearchEngineManager.getInstance().getEngines()) {
            assertFalse(OTHER.equals(((SearchEngine) left).getName()));
        }
    }

    /** Opens the popup with the search engine button and finds the engine's row. */
    private static View row(ChromiumActivity browser, String name) throws Exception {
        // Rows are matched by their SearchEngine tag, not their text, so rows without such a tag
        // are passed over. A name with no row fails the test with an AssertionError.
        browser.findViewById(ResourceIds.search_engine_button).performClick();
        Browsers.idle();
        PopupWindow popup = OmniBars.latestPopup();
        ViewGroup rows = popup.getContentView().findViewById(ResourceIds.search_engine_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            Object tag = rows.getChildAt(i).getTag();
            if (tag instanceof SearchEngine && name.equals(((SearchEngine) tag).getName())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no engine " + name);
    }

    /**
     * Down time and event time are both now, y is 0 and there is no meta state. The event is
     * recycled after dispatch because obtain draws it from a pool.
     */
    private static void touch(View row, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 0, 0);
        row.dispatchTouchEvent(event);
        event.recycle();
    }
}
