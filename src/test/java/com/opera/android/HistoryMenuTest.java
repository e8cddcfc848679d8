/*
 * Exercises the long-press menu of a History entry. choose long-presses the entry's row, finds the
 * command by its visible text anywhere in the window and clicks it. Copy link is checked through
 * the clipboard, Open in new tab through the tab count and the second tab's URL, and Remove from
 * history through the rows.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.TabManager;

/** A History entry's long-press menu opens it in a new tab, copies its link and removes it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryMenuTest {
    private static void choose(ChromiumActivity browser, View history, String entry, String command) throws Exception {
        // performLongClick returns true only when a listener handled the long click, so a row
        // without a menu fails here.
        assertTrue(HistoryPanel.row(history, entry).performLongClick());
        Browsers.idle();
        HistoryPanel.find(browser.getWindow().getDecorView(), command).performClick();
        Browsers.idle();
    }

    @Test
    public void menuOpensInNewTabCopiesAndRemoves() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
            TabManager tabs = Browsers.tabs(browser);
            String url = Browsers.url(server, "/a");
            HistoryPanel.load(browser, url);
            View history = HistoryPanel.open(browser);

            choose(browser, history, "Page /a", "Copy link");
            ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip holds the entry's full URL, the same one that was loaded.
            assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            choose(browser, history, "Page /a", "Open in new tab");
            // Two tabs: the first one plus the tab just opened.
            assertEquals(2, tabs.getTabCount());
            assertEquals(url, ((unnamed.TabInterface) tabs.getTabs().get(1)).getUrl());

            // The History page is opened again in the current tab rather than reusing the earlier
            // view.
            history = HistoryPanel.open(browser);
            choose(browser, history, "Page /a", "Remove from history");
            // The current rows become the failure message.
            assertFalse(HistoryPanel.rows(history).toString(), HistoryPanel.rows(history).contains("Page /a"));
        } finally {
            server.stop(0);
        }
    }
}
