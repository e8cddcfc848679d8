/*
 * Checks that History's visit times are shown anew after the default time zone changes and
 * ACTION_TIMEZONE_CHANGED is broadcast. One served page is visited, then the start page URL with
 * idx=0 is loaded and the history container is looked up. times() builds a row view for each
 * adapter position and collects the time texts, once before and once after the zone change, and
 * the two lists must differ. The default zone is JVM-wide state, so finally restores it along with
 * stopping the server.
 */
package com.opera.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.opera.android.history.HistoryAdapterView;

import unnamed.NavigationSource;
import unnamed.ResourceIds;
import unnamed.TabInterface;

/** After the time zone changes, the History list shows its visit times in the new zone. */
@RunWith(RobolectricTestRunner.class)
public class SystemTimeChangeTest {
    @Test
    public void historyTimesFollowATimeZoneChange() throws Exception {
        HttpServer server = Browsers.serve();
        TimeZone zone = TimeZone.getDefault();
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
            TabInterface tab = Browsers.tabs(browser).getCurrentTab();
            tab.loadUrl(Browsers.url(server, "/a"), null, NavigationSource.Typed);
            Browsers.idle();
            tab.loadUrl("operaui://startpage?idx=0", null, NavigationSource.Typed);
            Browsers.idle();
            HistoryAdapterView list = browser.findViewById(ResourceIds.history_container);
            List<String> times = times(list);
            // With no rows the later comparison would mean nothing, since two empty lists are
            // equal; this fails early instead.
            assertFalse(times.isEmpty());

            // 19800000 ms is 5 h 30 min, Asia/Kolkata's raw offset. A default already at that
            // offset moves to UTC, and any other moves to Asia/Kolkata, so the new offset always
            // differs from the old.
            TimeZone.setDefault(TimeZone.getTimeZone(zone.getRawOffset() == 19800000 ? "UTC" : "Asia/Kolkata"));
            // Setting the JVM default sends no notice by itself; the broadcast is the system's
            // signal of a zone change.
            browser.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            Browsers.idle();
            assertNotEquals(times, times(list));
        } finally {
            TimeZone.setDefault(zone);
            server.stop(0);
        }
    }

    /** The visit times the list's rows show. */
    private static List<String> times(HistoryAdapterView list) {
        List<String> times = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView asks the adapter for a row that is not reused from an
            // earlier call, so its text is built now.
            TextView time = adapter.getView(i, null, list).findViewById(ResourceIds.history_time);
            // Rows without a history_time view are skipped, so the list holds only time texts.
            if (time != null) times.add(time.getText().toString());
        }
        return times;
    }
}
