/*
 * Starts the activity with an ACTION_WEB_SEARCH intent whose SearchManager.QUERY is "red apples".
 * It then checks that the current tab's URL is the default engine's search URL with the query in
 * its q parameter.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web-search intent from another app searches for its words with the default search engine. */
@RunWith(RobolectricTestRunner.class)
public class SystemWebSearchTest {
    @Test
    public void webSearchIntentSearchesForItsWords() throws Exception {
        Intent search = new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "red apples");
        ChromiumActivity browser = Browsers.start(search);
        // the default engine of res/xml/default_search
        assertEquals("http://127.0.0.1:8080/search?q=red%20apples", Browsers.tabs(browser).getCurrentTab().getUrl());
    }
}
