/*
 * Registers a stub download in the IN_PROGRESS state with DownloadRegistry, then picks Exit from
 * the main menu twice. The first dialog is declined, and the browser stays with the download still
 * running. The second dialog is accepted, which pauses the stub and finishes the activity. Running
 * only records its state: pause sets PAUSED and the other calls do nothing.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Download;
import unnamed.DownloadRegistry;
import unnamed.DownloadState;
import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;

/**
 * Exit in the main menu: with a download running it asks to pause it; "no" keeps the browser,
 * "yes" pauses the download and finishes. With none running it finishes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuExitTest {
    /** A download the engine reports as running. */
    static class Running extends Download {
        Running() {
            // The file is only a name; nothing is written to it.
            super(new File("big.zip"));
            // state is set directly, so the registry sees a running download with no engine behind
            // it.
            state = DownloadState.IN_PROGRESS;
        }

        /**
         * The only override that changes state, so the effect of the positive button shows through
         * getState.
         */
        @Override public void pause() { state = DownloadState.PAUSED; }
        @Override public void resume() { }
        @Override protected void cancel() { }
        @Override protected void release() { }
    }

    @Test
    public void exitAsksToPauseDownloadsAndFinishes() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        EventBus.post(new GuideFinishedEvent());
        Running download = new Running();
        DownloadRegistry.getInstance().add(download, false, null);
        // Idling lets the registration take effect before Exit is chosen.
        Browsers.idle();

        exit(browser);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The message is compared with the app's own string resource rather than a literal.
        assertEquals(browser.getString(unnamed.ResourceIds2.pause_download_and_exit),
                ((TextView) ask.findViewById(ResourceIds.opera_dialog_message)).getText().toString());
        ask.findViewById(ResourceIds.opera_dialog_button_negative).performClick();
        Browsers.idle();
        assertFalse(browser.isFinishing());
        // Declining keeps both the activity and the download running.
        assertEquals(DownloadState.IN_PROGRESS, download.getState());

        exit(browser);
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.opera_dialog_button_positive).performClick();
        Browsers.idle();
        assertEquals(DownloadState.PAUSED, download.getState());
        // isFinishing is true once finish has been called, which shows that Exit finished the
        // activity.
        assertTrue(browser.isFinishing());
    }

    private static void exit(ChromiumActivity browser) throws Exception {
        MenuOpenTest.pressMenu(browser);
        MenuOpenTest.click(browser, ResourceIds.menu_exit);
    }
}
