/*
 * Opens the start page's News page and reads the feed as the app holds it: first the top stories,
 * then the Science feed after index 2 of the category spinner is selected. The choice must also be
 * written to the settings manager under "discover_selected_category".
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.SettingsManager;

/** The News page shows the top stories of the feed; choosing another category shows its articles and is kept. */
@RunWith(RobolectricTestRunner.class)
public class NewsCategoriesTest {
    @Test
    public void theFeedOfTheChosenCategoryShows() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        NewsFlow.open(browser);
        Spinner categories = browser.findViewById(ResourceIds.newsflow_section_button);
        // Five categories, of which the first, the top stories, is shown on open.
        assertEquals(5, categories.getCount());
        assertEquals(6, NewsFlow.titles().size());
        assertEquals("Harbour city opens its new ferry line", NewsFlow.titles().get(0));

        categories.setSelection(2);
        Browsers.idle();
        // The label is read from the selected view's entry_title and is capitalised, while the
        // stored key below is lowercase "science".
        assertEquals("Science", ((TextView) categories.getSelectedView().findViewById(ResourceIds.entry_title)).getText().toString());
        // List equality also compares order, so the Science feed must hold exactly these two
        // articles in this order.
        assertEquals(List.of("Students build a weather station from spare parts", "Old observatory telescope restored"), NewsFlow.titles());
        assertEquals("science", SettingsManager.getInstance().getString("discover_selected_category"));
    }
}
