/*
 * Checks that bringing the activity back to the front adds entries to the tracker's hits list, and
 * that after the usage-statistics checkbox in settings is cleared, the same cycle adds none. Both
 * checks compare the list size before and after a full pause, stop, restart, start, resume cycle
 * on one controller. The main looper is idled after each step so queued work has run. Settings are
 * reached through the menu button and its settings item.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.opera.android.custom_views.CheckBox;

import unnamed.AnalyticsTracker;
import unnamed.ResourceIds;

/** Usage statistics record a hit each time the browser comes to the front, until the user turns them off. */
@RunWith(RobolectricTestRunner.class)
public class SystemUsageStatisticsTest {
    @Test
    public void turningUsageStatisticsOffStopsRecordingHits() throws Exception {
        ActivityController<ChromiumActivity> controller = Browsers.launch(new Intent(Intent.ACTION_MAIN));
        Context opera = controller.get();
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(opera);
        int hits = tracker.hits.size();
        // Taking the activity down to stopped and back brings it to the front anew; any increase
        // passes, since the number of hits per cycle is not fixed here.
        controller.pause().stop().restart().start().resume();
        Browsers.idle();
        assertTrue(tracker.hits.size() > hits);

        ChromiumActivity browser = controller.get();
        browser.findViewById(ResourceIds.opera_menu_button).performClick();
        Browsers.idle();
        browser.findViewById(ResourceIds.menu_settings).performClick();
        Browsers.idle();
        CheckBox statistics = browser.findViewById(ResourceIds.settings_ga_usage_statistics);
        // The box starts checked, so the single click below turns statistics off rather than on.
        assertTrue(statistics.isChecked());
        statistics.performClick();
        Browsers.idle();
        // The baseline is re-read after the click, so any hit the click itself records does not
        // count against the final equality.
        hits = tracker.hits.size();
        controller.pause().stop().restart().start().resume();
        Browsers.idle();
        assertEquals(hits, tracker.hits.size());
    }
}
