/*
 * Opens News and checks that a sports article is listed. It then opens the news settings, taps the
 * grid cell whose FrameKey frame is "sports", opens the country dialog and picks the option tagged
 * 2, and leaves settings through the action bar title. The feed must then hold a single article.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.GridView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FrameKey;
import unnamed.ResourceIds;

/** News settings turn a category off (its articles leave the top stories) and change the country and language. */
@RunWith(RobolectricTestRunner.class)
public class NewsSettingsTest {
    @Test
    public void aCategoryTurnsOffAndTheCountryChanges() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        NewsFlow.open(browser);
        assertTrue(NewsFlow.titles().contains("Local team wins the spring cup"));
        browser.findViewById(ResourceIds.newsflow_settings_button).performClick();
        Browsers.idle();
        GridView interests = browser.findViewById(ResourceIds.interests_grid);
        // Walks only the child views the grid has created, so the sports cell is found only if it
        // is among them.
        for (int i = 0; i < interests.getChildCount(); i++) {
            View cell = interests.getChildAt(i);
            // Cells are matched by their tag's frame name, not by position, so the grid's order
            // does not matter.
            if (((FrameKey) cell.getTag()).frame.equals("sports")) interests.performItemClick(cell, i, i);
        }
        browser.findViewById(ResourceIds.discover_settings_language).performClick();
        Browsers.idle();
        DialogFragment countries = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("dialog");
        // The int 2 is boxed and compared by equals against each view's tag.
        countries.getView().findViewWithTag(2).performClick();
        Browsers.idle();
        // Leaves the settings screen and returns to the News page, whose titles are read next.
        browser.findViewById(ResourceIds.actionbar_title).performClick();
        Browsers.idle();

        // The exact single-item list shows both changes at once: no sports article is left, and
        // only the new country's article remains.
        assertEquals(List.of("Neue Fährlinie über den See"), NewsFlow.titles());
    }
}
