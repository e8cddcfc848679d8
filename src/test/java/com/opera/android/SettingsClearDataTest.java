package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.opera.android.settings.StatusButton;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AuthManager;
import unnamed.HistoryManager;
import unnamed.ResourceIds;

/** Clear browsing data clears the saved passwords, the history and the cookies (with a new installation id). */
@RunWith(RobolectricTestRunner.class)
public class SettingsClearDataTest {
    @Test
    public void clearBrowsingDataClearsWhatItSays() throws Exception {
        List<String> cookies = new CopyOnWriteArrayList<>();
        HttpServer server = SettingsScreen.serveCookies(cookies);
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(base + "/a")));
            // Credentials are keyed by host, and the same host string is used for every check.
            AuthManager.setCredentials("127.0.0.1", "user", "secret");
            assertNotNull(AuthManager.getCredentials("127.0.0.1"));
            // History must be non-empty here, so that the zero found later shows a real clear.
            assertTrue(historySize() > 0);
            SettingsScreen.open(browser);
            StatusButton id = browser.findViewById(ResourceIds.settings_installation_id);
            // Kept as text because the same row object is read again after clearing.
            String oldId = id.getStatus();

            browser.findViewById(ResourceIds.settings_clear_browsing_data).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The three kind buttons are selected before the positive button confirms; the checks
            // below show each kind was cleared.
            dialog.findViewById(ResourceIds.clear_saved_passwords_button).performClick();
            dialog.findViewById(ResourceIds.clear_history_button).performClick();
            dialog.findViewById(ResourceIds.clear_cookies_and_data_button).performClick();
            dialog.findViewById(ResourceIds.opera_dialog_button_positive).performClick();
            Browsers.idle();

            assertNull(AuthManager.getCredentials("127.0.0.1"));
            assertEquals(0, historySize());
            // Same StatusButton reference, so the row must update in place.
            assertNotEquals(oldId, id.getStatus());
            browser.findViewById(ResourceIds.actionbar_title).performClick();
            browser.findViewById(ResourceIds.mode_button).performClick();
            Browsers.idle();
            // Two requests, both without a cookie: the first load, and the one made after
            // clearing.
            assertEquals(List.of("null", "null"), cookies);
        } finally {
            server.stop(0);
        }
    }

    /**
     * Counts by visiting each entry; the counter is an AtomicInteger because a lambda may only
     * capture effectively final variables.
     */
    private static int historySize() {
        AtomicInteger size = new AtomicInteger();
        HistoryManager.getInstance().forEachEntry(entry -> size.incrementAndGet());
        return size.get();
    }
}
