/*
 * Holds the helpers the tab tests share. start() opens a served page and finishes the first-run
 * guide, and each helper that changes the UI ends in frames(), which alternates running the main
 * looper with drawing the window by hand. The drawing matters because the tab menu moves its
 * scrolls and flings while drawing, so without frames() the animations a click or drag starts
 * would not advance. drag() builds a synthetic touch sequence, drawn() judges a captured picture,
 * and openMenu, toolbarButton and title find views of the tab menu.
 */
package com.opera.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.robolectric.util.ReflectionHelpers;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;

/**
 * The tab tests' part of the host: the screen is drawn between steps (the tab menu runs its
 * scrolls and flings while drawing) and touches reach the views as a finger's would.
 */
final class Tabs {
    private Tabs() {
    }

    /** Starts the browser on a served page (a second tab beside the home page) and finishes the first-run guide. */
    static ChromiumActivity start(HttpServer server, String path) throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, path))));
        EventBus.post(new GuideFinishedEvent()); // what the guide's finish button posts
        // Idles and draws for a second, so whatever the intent and the event started has run
        // before the caller looks at the screen.
        frames(browser);
        return browser;
    }

    /**
     * Runs the main looper for a second, drawing the window after each step with the frame's time
     * (as the view root does on a device; here nothing draws by itself).
     */
    static void frames(Activity activity) throws Exception {
        View window = activity.getWindow().getDecorView();
        // One bitmap the size of the decor view is reused for every frame; the window must already
        // be laid out, since createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // mAttachInfo is a private field of View, reached by reflection; View.getDrawingTime()
        // returns its mDrawingTime.
        Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo");
        // Fifty steps of 20 ms advance the looper clock by 1000 ms; the 10 ms real sleep per step
        // adds 500 ms of wall time in all.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Set after idling, so each frame's drawing time matches the clock the looper just
            // reached and moves on by 20 ms per step.
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            window.draw(canvas);
            Thread.sleep(10);
        }
    }

    /** Whether the bitmap shows a page: something drawn on white, which is most of it. */
    static boolean drawn(Bitmap bitmap) {
        // white counts pixels that are exactly Color.WHITE; all is the pixel count, e.g. 100 × 50
        // = 5000.
        int white = 0, all = bitmap.getWidth() * bitmap.getHeight();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) if (bitmap.getPixel(x, y) == Color.WHITE) white++;
        }
        // Both bounds are strict: more than half white rules out a blank or dark picture, and less
        // than all rules out a plain white one; for 5000 pixels, 2501 to 4999 white pixels pass.
        return white > all / 2 && white < all;
    }

    /**
     * Clicks and then draws, so the click's effects and animations have run before the caller
     * asserts.
     */
    static void click(Activity activity, View view) throws Exception {
        view.performClick();
        frames(activity);
    }

    /** Taps the tab count button; the tab menu opens. */
    static View openMenu(ChromiumActivity browser) throws Exception {
        click(browser, browser.findViewById(ResourceIds.bottom_navigation_bar_tab_count_button));
        return browser.findViewById(ResourceIds.tab_menu);
    }

    /** A button of the tab menu's toolbar, which sits at the bottom on a phone. */
    static View toolbarButton(ChromiumActivity browser, int id) {
        // The search is limited to the bottom toolbar's subtree, so an id that also appears
        // elsewhere resolves to the toolbar's view.
        return browser.findViewById(ResourceIds.tab_menu_toolbar_bottom).findViewById(id);
    }

    static String title(ChromiumActivity browser) {
        return ((TextView) browser.findViewById(ResourceIds.tab_menu_tab_title)).getText().toString();
    }

    /** Drags a finger across the view in ms milliseconds; a short time makes a fling. */
    static void drag(View view, float x0, float y0, float x1, float y1, long ms) {
        // Every event shares the down time t; later event times are computed ahead from it,
        // because the events are dispatched at once rather than waited for.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves: for ms = 300 the i-th is stamped t + 30·i and has covered i
            // tenths of the distance; ms * i is computed in long before dividing by 10.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + ms * i / 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        // The up event at t + ms ends the gesture; velocity is distance over event time, so a
        // short ms yields a fast gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Swipes the tab container one tab to the right, bringing the tab before into focus. */
    static void swipeToPrevious(ChromiumActivity browser) throws Exception {
        View tabs = browser.findViewById(ResourceIds.tab_menu_container);
        // The drag starts at the container's horizontal centre, a third of the way down, and moves
        // right by a third of the width over 300 ms; for a width of 720 px the finger goes from x
        // = 360 to x = 600.
        float x = tabs.getWidth() / 2f, y = tabs.getHeight() / 3f;
        drag(tabs, x, y, x + tabs.getWidth() / 3f, y, 300);
        frames(browser);
    }
}
