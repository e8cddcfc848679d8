/*
 * Helpers for the address bar tests. start launches the browser, ends the first-run guide, and
 * waits out the first load. edit, type and key simulate taps, text and key presses on the URL
 * field, and frame forces one draw of the window. latestPopup returns the last popup Robolectric
 * recorded. Every helper except latestPopup idles the main looper before returning, so assertions
 * can follow directly.
 */
package com.opera.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;

/** The address bar tests' part of the host: the user's taps and keys on the URL field. */
final class OmniBars {
    private OmniBars() {
    }

    /**
     * Robolectric's activity answers getCurrentFocus from a field that tests set; as on a device,
     * this one answers the view that has the window's focus.
     */
    @Implements(Activity.class)
    public static class WindowFocus extends ShadowActivity {
        @RealObject
        private Activity activity;

        @Implementation
        @Override
        protected View getCurrentFocus() {
            // peekDecorView does not create the decor, so before the window has one this answers
            // null instead of building a view tree.
            View decor = activity.getWindow().peekDecorView();
            return decor == null ? null : decor.findFocus();
        }
    }

    /** Starts the browser and finishes the first-run guide, which keeps the browser's UI hidden. */
    static ChromiumActivity start(Intent intent) throws Exception {
        ChromiumActivity browser = Browsers.start(intent);
        EventBus.post(new GuideFinishedEvent());
        loaded(browser);
        return browser;
    }

    /** Runs the looper until the current tab's load is over; the fetch runs on a thread of its own. */
    static void loaded(ChromiumActivity browser) throws Exception {
        Browsers.idle();
        for (int i = 0; i < 30 && Browsers.tabs(browser).getCurrentTab().isLoading(); i++) {
            Browsers.idle();
        }
    }

    /** Taps the URL field, which starts editing. */
    static EditText edit(Activity browser) throws InterruptedException {
        EditText field = browser.findViewById(ResourceIds.url_field);
        field.performClick();
        Browsers.idle();
        return field;
    }

    /**
     * setText replaces the whole content; the idle lets work posted in response run before the
     * caller checks.
     */
    static void type(EditText field, String text) throws InterruptedException {
        field.setText(text);
        Browsers.idle();
    }

    /**
     * Down then up, as in one physical press, so handlers that act on either edge both see it.
     */
    static void key(View view, int code) throws InterruptedException {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        Browsers.idle();
    }

    /** Draws the window once, as the display would: the address bar ends its animations there. */
    static void frame(View view) throws InterruptedException {
        View root = view.getRootView();
        // Math.max keeps the bitmap at least 1 by 1, since createBitmap rejects a zero width or
        // height, for instance before the first layout.
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888)));
        Browsers.idle();
    }

    /**
     * Read from the application's shadow, so it covers popups shown from any activity.
     */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
