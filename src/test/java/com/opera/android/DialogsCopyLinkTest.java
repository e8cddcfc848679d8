/*
 * Opens the shared one-link page, long-presses the link and picks "Copy link" through the
 * DialogsLinkNewTabTest helpers, then reads the clipboard. The expected text is the absolute
 * address of /next on the local server, not the relative href as written in the page.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Copy link" in a link's context menu puts the link's address on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class DialogsCopyLinkTest {
    @Test
    public void copyLinkFromTheLinkMenu() throws Exception {
        HttpServer server = DialogsLinkNewTabTest.serveLink();
        try {
            ChromiumActivity browser = DialogsLinkNewTabTest.open(server);
            DialogsLinkNewTabTest.pressLinkAndChoose(browser, "Copy link");
            ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the first item of the primary clip is compared.
            assertEquals(Browsers.url(server, "/next"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
