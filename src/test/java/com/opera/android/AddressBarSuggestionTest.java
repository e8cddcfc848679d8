/*
 * Checks suggestions for pages visited before. A local server titles each page "Page " plus its
 * path, and the browser visits /zebra and then /azebra. Typing "zeb" must list both pages: one
 * where the text starts a word and one where it sits inside a word. The row's arrow copies the
 * address into the field and keeps focus, and a tap on the row loads the page. row() fails the
 * test when the popup is hidden or no row carries the title.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ResourceIds;

/**
 * While typing, a page visited before is suggested, also by a part inside a word of its address;
 * its arrow copies its address into the field and a tap on it opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OmniBars.WindowFocus.class)
public class AddressBarSuggestionTest {
    @Test
    public void visitedPageIsSuggestedAndOpens() throws Exception {
        // substring(1) drops the leading slash, so /zebra is titled "Page zebra".
        HttpServer server = Browsers.serve(path -> "<html><title>Page " + path.substring(1) + "</title></html>");
        try {
            String visited = Browsers.url(server, "/zebra");
            ChromiumActivity browser = OmniBars.start(new Intent(Intent.ACTION_VIEW, Uri.parse(visited)));
            EditText field = OmniBars.edit(browser);
            OmniBars.type(field, Browsers.url(server, "/azebra"));
            OmniBars.key(field, KeyEvent.KEYCODE_ENTER);
            OmniBars.loaded(browser);

            field = OmniBars.edit(browser);
            OmniBars.type(field, "zeb");
            // "Page azebra" can match only through "zeb" inside "azebra", so finding it proves
            // matching within a word.
            row(OmniBars.latestPopup(), "Page azebra");
            row(OmniBars.latestPopup(), "Page zebra").findViewById(ResourceIds.suggestion_go_button).performClick();
            Browsers.idle();
            assertEquals(visited.substring("http://".length()), field.getText().toString());
            assertTrue(field.isFocused());

            // The field kept focus after the arrow, so typing again reopens the suggestions
            // without another call to edit.
            OmniBars.type(field, "zeb");
            row(OmniBars.latestPopup(), "Page zebra").performClick();
            OmniBars.loaded(browser);
            assertEquals(visited, Browsers.tabs(browser).getCurrentTab().getUrl());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Only rows currently laid out as children of the list are searched, and rows without a title
     * view are skipped. The failure message includes how many rows were seen.
     */
    private static View row(PopupWindow popup, String title) {
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(ResourceIds.suggestion_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(ResourceIds.suggestion_title);
            if (text != null && title.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no suggestion " + title + " among " + list.getChildCount());
    }
}
