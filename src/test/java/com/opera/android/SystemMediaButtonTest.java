/*
 * Checks that a media-button broadcast carrying the headset hook key suspends a page's autoplaying
 * audio and that a second press resumes it. A local server serves the page, and the activity is
 * launched through its controller so the test can take it through pause and resume. The test then
 * reads the current tab's player state before and after each of two presses. press() idles the
 * main looper after sending, so the state read next reflects the broadcast. The server is stopped
 * in finally, so its port is freed even when an assertion fails.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.PlayerState;
import unnamed.TabInterface;

/** A page's playing media is paused and resumed by the headset button. */
@RunWith(RobolectricTestRunner.class)
public class SystemMediaButtonTest {
    @Test
    public void headsetButtonPausesAndResumesPageMedia() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><title>Song</title><body><audio autoplay src=\"/song.ogg\"></audio></body></html>");
        try {
            ActivityController<ChromiumActivity> controller = Browsers.launch(new Intent(Intent.ACTION_MAIN));
            ChromiumActivity browser = controller.get();
            Browsers.type(browser, Browsers.url(server, "/song"));
            // Since Android 7 attaching the window reports the tab view hidden (its container is),
            // which suspends the page's media until the browser resumes.
            controller.pause().resume();
            // Runs what the pause and resume queued on the main looper, so the state read next
            // reflects them.
            shadowOf(Looper.getMainLooper()).idle();
            TabInterface tab = Browsers.tabs(browser).getCurrentTab();
            assertEquals(PlayerState.PLAYING, tab.getPlayerState());
            // Each press toggles the state, so the expected sequence PLAYING, SUSPENDED, PLAYING
            // checks both directions.
            press();
            assertEquals(PlayerState.SUSPENDED, tab.getPlayerState());
            press();
            assertEquals(PlayerState.PLAYING, tab.getPlayerState());
        } finally {
            server.stop(0);
        }
    }

    private static void press() {
        Context app = RuntimeEnvironment.getApplication();
        // The intent is addressed to the app's own package and carries one ACTION_DOWN of
        // KEYCODE_HEADSETHOOK as EXTRA_KEY_EVENT, with no matching ACTION_UP.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)));
        // Under Robolectric the broadcast is delivered through the main looper, so idling it here
        // makes the receiver run before press() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
