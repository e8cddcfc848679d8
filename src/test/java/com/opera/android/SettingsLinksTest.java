/*
 * For each of four link rows, opens settings afresh, taps the row, and checks two things: settings
 * are gone from the fragment back stack, and the tab's URL starts with the row's address.
 * startsWith lets the page add to the URL.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;

/** The link rows of the settings screen close it and open their pages in the tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLinksTest {
    @Test
    public void linkRowsOpenTheirPages() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        // Each entry pairs a row id with the expected URL prefix; the problem report URL ends with
        // Build.MODEL as Robolectric reports it.
        Object[][] links = {{ResourceIds.settings_access_opera_link, "http://link.browser.example/"},
                {ResourceIds.settings_faq, "http://www.browser.example/help/mobile/faq/"},
                {ResourceIds.settings_report_problem, "https://bugs.browser.example/wizard/mobile?pl=Android&v=1.0&build=0.1&mo=" + Build.MODEL},
                {ResourceIds.settings_third_party, "opera:about"}};
        for (Object[] link : links) {
            // Reopened on every pass, since tapping a link closes settings.
            SettingsScreen.open(browser);
            browser.findViewById((Integer) link[0]).performClick();
            Browsers.idle();
            // An empty back stack shows the settings screen was closed.
            assertEquals(0, browser.getSupportFragmentManager().getBackStackEntryCount());
            // The URL is the assertion message, so a failure shows where the tab went.
            assertTrue(Browsers.tabs(browser).getCurrentTab().getUrl(), Browsers.tabs(browser).getCurrentTab().getUrl().startsWith((String) link[1]));
        }
    }
}
