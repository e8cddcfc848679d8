/*
 * Test steps on the speed dial and bookmarks, taken as a user takes them. They start the browser
 * past the tour, load addresses in the current tab and add favorites through the plus tile. They
 * also find views by their shown text, click, pick plus-menu items, drag with touch events and act
 * on list rows. Every step that changes the UI ends with an idle so the main looper has run before
 * the next lookup. item, tile and tapRow all build on the text search in find.
 */
package com.opera.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import unnamed.EventBus;
import unnamed.GridItem;
import unnamed.GuideFinishedEvent;
import unnamed.NavigationSource;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import unnamed.SavedPageManager;
import unnamed.TabInterface;

/** What the speed-dial and bookmarks tests do as a user: open the start page, find and tap views, pick menu items. */
final class SpeedDials {
    private SpeedDials() {
    }

    /** Starts the browser from the launcher and closes the first-run tour as its finish button does. */
    static ChromiumActivity start() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        // The idle lets the posted event reach its subscribers before the browser is used.
        EventBus.post(new GuideFinishedEvent());
        Browsers.idle();
        return browser;
    }

    static TabInterface tab(ChromiumActivity browser) throws Exception {
        return Browsers.tabs(browser).getCurrentTab();
    }

    static void load(ChromiumActivity browser, String url) throws Exception {
        // The load goes into whichever tab is current, and the idle lets the navigation settle.
        tab(browser).loadUrl(url, null, NavigationSource.UiLink);
        Browsers.idle();
    }

    /** Types the start page's address and adds url through its plus tile, as a user does; gives the new favorite. */
    static GridItem plus(ChromiumActivity browser, String url) throws Exception {
        // Typing the start page address puts the grid on screen even when the tab shows another
        // page.
        Browsers.type(browser, "operaui://startpage");
        ViewGroup grid = (ViewGroup) browser.findViewById(ResourceIds.grid);
        // The plus tile is taken to be the last grid child.
        click(grid.getChildAt(grid.getChildCount() - 1));
        EditText input = (EditText) browser.findViewById(ResourceIds.favorite_match_input);
        input.setText(url);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Browsers.idle();
        // This is null if the store has no favorite with exactly this url.
        return SavedPageManager.getInstance().findByUrl(url);
    }

    /** The first shown TextView below root whose text is text, or null. */
    static TextView find(View root, String text) {
        // Views that aren't VISIBLE, and their whole subtrees, are skipped, so text in a hidden
        // popup can't match.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against the CharSequence as it is. The search is depth-first in
        // child order, so the first match wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        // Checking instanceof in the loop condition keeps leaf views from being walked as groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The row or cell (the first clickable view up from the text) showing text below root, or null. */
    static View item(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /** The speed-dial tile titled title, or null. */
    static View tile(ChromiumActivity browser, String title) {
        return item(browser.findViewById(ResourceIds.grid), title);
    }

    /** The speed-dial tile of item, a favorite of the top folder. */
    static View tile(ChromiumActivity browser, GridItem item) {
        // Grid child positions follow root folder positions, so this finds tiles only for
        // favorites directly in the root.
        return ((ViewGroup) browser.findViewById(ResourceIds.grid)).getChildAt(SavedPageManager.getInstance().getRootFolder().indexOf(item));
    }

    /** Runs the main looper for ms, less than the undo bar stays. */
    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(View view) throws Exception {
        view.performClick();
        // The idle makes the click's effects visible before the next lookup.
        Browsers.idle();
    }

    /** Opens the "+" menu of the address bar and picks the item with the string item. */
    static void plusMenu(ChromiumActivity browser, int item) throws Exception {
        click(browser.findViewById(ResourceIds.plus_button));
        // Menu items are found under the drag area by tag, where the tag is the item's string
        // resource id.
        click(browser.findViewById(ResourceIds.drag_area).findViewWithTag(item));
    }

    /** Long-presses view and drags it, within the drag area, onto target at x, a fraction of its width. */
    static void drag(ChromiumActivity browser, View view, View target, float x) throws Exception {
        View area = browser.findViewById(ResourceIds.drag_area);
        // The down event lands at the centre of the dragged view, before the long-press starts the
        // drag.
        touch(area, MotionEvent.ACTION_DOWN, view, .5f);
        view.performLongClick();
        Browsers.idle();
        // The move and the up both go to the same point on the target, so the drop happens where
        // the move ended.
        touch(area, MotionEvent.ACTION_MOVE, target, x);
        Browsers.idle();
        touch(area, MotionEvent.ACTION_UP, target, x);
        Browsers.idle();
    }

    static void drag(ChromiumActivity browser, View view, View target) throws Exception {
        drag(browser, view, target, .5f);
    }

    /** A touch on the view, in the drag area's coordinates (as the area hit-tests its targets). */
    private static void touch(View area, int action, View at, float x) {
        // Starts as the view's own bounds and is converted into the drag area's coordinates. This
        // way, events dispatched to the area hit that view.
        Rect where = new Rect(0, 0, at.getWidth(), at.getHeight());
        ((ViewGroup) area).offsetDescendantRectToMyCoords(at, where);
        long now = SystemClock.uptimeMillis();
        // x is a fraction of the width. For a target at left 100 that is 200 px wide, x .1 gives
        // 100 + 0.1 × 200 = 120. The y position is always the vertical centre.
        MotionEvent event = MotionEvent.obtain(now, now, action, where.left + x * where.width(), where.exactCenterY(), 0);
        area.dispatchTouchEvent(event);
        // Dispatch has finished by now, so the event goes back to the pool.
        event.recycle();
    }

    /** Opens the bookmarks panel from the speed dial's Bookmarks tile; gives its list. */
    static ListView openBookmarks(ChromiumActivity browser) throws Exception {
        // idx=1 opens the start page on the speed dial that holds the Bookmarks tile.
        load(browser, "operaui://startpage?idx=1");
        click(tile(browser, browser.getString(ResourceIds2.bookmarks_fragment_title)));
        return (ListView) browser.findViewById(ResourceIds.bookmark_list_view);
    }

    /** Taps, or long-presses, the row of the list showing text. */
    static void tapRow(ListView list, String text, boolean longPress) throws Exception {
        View row = find(list, text);
        while (row != null && row.getParent() != list) row = (View) row.getParent();
        // Failing with the text names the row that wasn't found.
        if (row == null) throw new AssertionError("no row " + text);
        int position = list.getPositionForView(row);
        if (longPress) {
            // The long-press calls the list's long-click listener directly, with the row's
            // position and id.
            list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        } else {
            // performItemClick runs the list's item-click handling for that position and id.
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
        Browsers.idle();
    }
}
