/*
 * Helpers shared by the news tests. open loads the News page in the current tab, titles reads the
 * feed's entries from DiscoverSdk, and drag replays one finger gesture on the cards view. open and
 * drag end with Browsers.idle, so callers can assert right after them.
 */
package com.opera.android;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiscoverSdk;
import unnamed.NavigationSource;
import unnamed.ResourceIds;

/** The news tests' part: the News page of the start page, its feed as the app reads it, touches on the flow. */
final class NewsFlow {
    /** The view the flow's cards are drawn in (NewsFlowController gives it this id). */
    static final int CARDS = 1002;

    private NewsFlow() {
    }

    /** Opens the start page at its News page in the current tab. */
    static void open(ChromiumActivity browser) throws Exception {
        // idx=2 in the start page URL selects the News page; the navigation is marked as typed.
        Browsers.tabs(browser).getCurrentTab().loadUrl("operaui://startpage?idx=2", null, NavigationSource.Typed);
        Browsers.idle();
    }

    /** The titles of the articles in the feed shown, top to bottom. */
    static List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Reads DiscoverSdk's entries rather than views, so an article counts even if its card is
        // not drawn.
        for (int i = 0; i < DiscoverSdk.getEntryCount(); i++) titles.add(DiscoverSdk.getEntry(i).getText());
        return titles;
    }

    /** A finger put down at y on the flow, moved to toY in steps and lifted. */
    static void drag(View cards, int y, int toY) throws Exception {
        // Every event shares down time t; moves come 20 ms apart and the up comes at t + 250.
        long t = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Ten moves at fractions i/10 with integer division and x fixed at 20; from 100 to 370,
        // step 3 is at 100 + 270 * 3 / 10 = 181.
        for (int i = 1; i <= 10; i++) cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 20, y + (toY - y) * i / 10, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 20, toY, 0));
        Browsers.idle();
    }

    /**
     * Looks the view up by CARDS, so it is found only while the News page is open.
     */
    static View cards(ChromiumActivity browser) {
        return browser.findViewById(CARDS);
    }
}
