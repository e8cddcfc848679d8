/*
 * Serves one page whose body holds "apple" three times, opens it, and ends the first-run guide. It
 * then runs Find in page from the menu and reads the count label after the query is typed and
 * after each next or previous click, checking both the current match index and its wrap-around.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;

/** Find in page, from the menu, shows the count of matches in the page's text and moves through them. */
@RunWith(RobolectricTestRunner.class)
public class MenuFindInPageTest {
    @Test
    public void findCountsMatchesAndMoves() throws Exception {
        // Three "apple" among other words, so every count below must end in /3.
        HttpServer server = Browsers.serve(path -> "<html><title>Fruit</title><body>apple pear apple plum apple</body></html>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/"))));
            // The guide keeps the menu key while it is up, as MenuGuideTest shows, so it must be
            // finished before the menu is pressed.
            EventBus.post(new GuideFinishedEvent());
            MenuOpenTest.pressMenu(browser);
            MenuOpenTest.click(browser, ResourceIds.menu_find_in_page);
            ((EditText) browser.findViewById(ResourceIds.find_field)).setText("apple");
            // Lets the search run before the label is read.
            Browsers.idle();
            TextView count = (TextView) browser.findViewById(ResourceIds.find_count);
            assertEquals("1/3", count.getText().toString());
            MenuOpenTest.click(browser, ResourceIds.find_next_button);
            assertEquals("2/3", count.getText().toString());
            // From 2/3, the first previous step goes to 1/3 and the second wraps back to 3/3.
            MenuOpenTest.click(browser, ResourceIds.find_previous_button);
            MenuOpenTest.click(browser, ResourceIds.find_previous_button);
            assertEquals("3/3", count.getText().toString());
        } finally {
            // A delay of 0 frees the port at once, and runs even when an assertion fails.
            server.stop(0);
        }
    }
}
