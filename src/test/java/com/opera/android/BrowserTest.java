/*
 * Starts the browser through the launcher with a MAIN intent and checks that the action bar view
 * exists and that exactly one tab is open.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;

/** The browser opens from the launcher with its UI up. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    @Test
    public void browserOpensWithItsUiUp() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        assertNotNull(browser.findViewById(ResourceIds.action_bar));
        assertEquals(1, Browsers.tabs(browser).getTabCount());
    }
}
