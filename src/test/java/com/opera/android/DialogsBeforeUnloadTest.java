/*
 * Serves a page with a beforeunload handler and a link at its top, opens it through
 * DialogsLinkNewTabTest.open, and taps the link by sending touch events straight to the shown
 * content view. The first dialog's message is checked, and its negative button must keep the page.
 * A second tap waits for a dialog other than the first, and its positive button must lead to the
 * linked page. tapLinkForDialog tells new dialogs from old ones by identity, which is why the
 * earlier dialog is passed in.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.chromium.content.browser.ContentView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ResourceIds;
import unnamed.TabManager;

/** A page that asks before it is left: Stay keeps it, Leave follows the tapped link. */
@RunWith(RobolectricTestRunner.class)
public class DialogsBeforeUnloadTest {
    @Test
    public void stayKeepsThePageAndLeaveNavigates() throws Exception {
        HttpServer server = Browsers.serve(path -> path.equals("/next") ? "<html><title>Next</title>Second page</html>"
                : "<html><script>window.onbeforeunload = function (e) { return 'Unsaved changes'; };</script>"
                + "<body><a href=\"/next\">Next page</a></body></html>");
        try {
            ChromiumActivity browser = DialogsLinkNewTabTest.open(server);
            TabManager tabs = Browsers.tabs(browser);
            // With null, any dialog that appears counts as new.
            Dialog stay = tapLinkForDialog(browser, null);
            assertEquals("Unsaved changes", ((TextView) stay.findViewById(ResourceIds.js_dialog_text_message)).getText().toString());
            stay.findViewById(ResourceIds.opera_dialog_button_negative).performClick();
            Browsers.idle();
            assertFalse(stay.isShowing());
            // The tab still shows the root address, so the negative button cancelled the
            // navigation.
            assertEquals(Browsers.url(server, "/"), tabs.getCurrentTab().getUrl());

            tapLinkForDialog(browser, stay).findViewById(ResourceIds.opera_dialog_button_positive).performClick();
            DialogsAuthTest.until(() -> "Next".equals(tabs.getCurrentTab().getTitle()));
            assertEquals(Browsers.url(server, "/next"), tabs.getCurrentTab().getUrl());
        } finally {
            server.stop(0);
        }
    }

    /** Taps the link at the page's top and returns the dialog shown after the previous one. */
    private static Dialog tapLinkForDialog(ChromiumActivity browser, Dialog previous) throws Exception {
        Browsers.idle(); // the page's view is laid out
        // Only a content view that is shown qualifies, so a hidden one in the tree is passed over.
        View page = DialogsLinkNewTabTest.find(browser.getWindow().getDecorView(), v -> v instanceof ContentView && v.isShown());
        long down = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make one tap inside the link at the top
        // of the page.
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 16, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 16, 0));
        DialogsAuthTest.until(() -> ShadowDialog.getLatestDialog() != previous);
        return ShadowDialog.getLatestDialog();
    }
}
