/*
 * Serves a page holding a single word. The link-menu helper long-presses the top of the page,
 * where that word lies, and picks Copy from the text menu. The clipboard's first item must then
 * hold exactly that word.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A long press on a page's text (no link) selects the word and gives the text menu, whose Copy copies it. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTextSelectionTest {
    @Test
    public void copyTheWordPressed() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><body>Wonderful</body></html>");
        try {
            ChromiumActivity browser = DialogsLinkNewTabTest.open(server);
            // The helper works on any long press, not only on links; here the press opens the text
            // menu instead of a link menu.
            DialogsLinkNewTabTest.pressLinkAndChoose(browser, "Copy");
            ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("Wonderful", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
