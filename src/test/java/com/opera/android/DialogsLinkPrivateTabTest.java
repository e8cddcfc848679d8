/*
 * Follows the same flow as the new-tab test but chooses "Open in private tab". The tab count must
 * grow by one, and some tab must be both at /next and in private mode.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BrowsingMode;
import unnamed.TabInterface;
import unnamed.TabManager;

/** "Open in private tab" in a link's context menu opens the link in a new private tab. */
@RunWith(RobolectricTestRunner.class)
public class DialogsLinkPrivateTabTest {
    @Test
    public void openInPrivateTabFromTheLinkMenu() throws Exception {
        HttpServer server = DialogsLinkNewTabTest.serveLink();
        try {
            ChromiumActivity browser = DialogsLinkNewTabTest.open(server);
            TabManager tabs = Browsers.tabs(browser);
            int before = tabs.getTabCount();
            DialogsLinkNewTabTest.pressLinkAndChoose(browser, "Open in private tab");
            Browsers.idle();
            assertEquals(before + 1, tabs.getTabCount());
            boolean opened = false;
            // Both conditions are tested on the same tab, so a normal tab at /next plus some
            // unrelated private tab does not pass.
            for (Object tab : tabs) {
                opened |= Browsers.url(server, "/next").equals(((TabInterface) tab).getUrl()) && ((TabInterface) tab).getMode() == BrowsingMode.Private;
            }
            assertTrue(opened);
        } finally {
            server.stop(0);
        }
    }
}
