/*
 * Starts the browser on a local server that records the cookies of each request, then opens
 * settings. For each of five choice rows it clicks the row, taps an option in the "dialog"
 * fragment by tag, and checks the stored int and the row's shown status. The engine's values are
 * read through the settings delegate, then two more paths are loaded through the URL field. The
 * recorded cookies must show the engine keeping no new cookie.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.DialogFragment;

import com.opera.android.op.OpJNI;
import com.opera.android.op.SettingsManagerDelegate;
import com.opera.android.settings.StatusButton;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppNativeInterface;
import unnamed.ResourceIds;
import unnamed.SettingsManager;

/**
 * Each choice setting opens its dialog; the option tapped is stored, shown on the setting's row and
 * read by the engine through the settings delegate (cookies turned off: the engine keeps no new cookie).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsChoiceTest {
    @Test
    public void aChoiceIsStoredShownAndReadByTheEngine() throws Exception {
        // The server's handler threads append while the test thread reads, so the list is safe to
        // share between them.
        List<String> cookies = new CopyOnWriteArrayList<>();
        HttpServer server = SettingsScreen.serveCookies(cookies);
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(base + "/a")));
            SettingsScreen.open(browser);
            SharedPreferences stored = browser.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
            // Each pair is a row id and an option index; the index is both the option's view tag
            // and the stored value, as with cookies 0.
            int[][] choices = {{ResourceIds.settings_images, 1}, {ResourceIds.settings_cookies, 0},
                    {ResourceIds.settings_tab_disposition, 1}, {ResourceIds.settings_user_agent, 1}, {ResourceIds.settings_app_layout, 1}};
            for (int[] choice : choices) {
                StatusButton row = browser.findViewById(choice[0]);
                String key = row.getTag().toString();
                row.performClick();
                DialogFragment dialog = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("dialog");
                // The int index is boxed and matched against the option views' tags.
                dialog.getView().findViewWithTag(choice[1]).performClick();
                Browsers.idle();
                // The key is the assertion message, so a failure names the row.
                assertEquals(key, choice[1], stored.getInt(key, -1));
                // The settings manager maps a key to the string resource ids of its options; index
                // choice[1] gives the label the row should show.
                int option = SettingsManager.getInstance().getOptionButtonIds(key)[choice[1]];
                assertEquals(key, browser.getString(option), ((StatusButton) browser.findViewById(choice[0])).getStatus());
            }
            SettingsManagerDelegate delegate = new AppNativeInterface().GetSettingsManagerDelegate();
            assertEquals(1, OpJNI.SwigDirector_SettingsManagerDelegate_GetImageModeInt(delegate));
            assertEquals(1, OpJNI.SwigDirector_SettingsManagerDelegate_GetUserAgentInt(delegate));
            // Cookies were set to option 0 above and read back as 0 here.
            assertEquals(0, OpJNI.SwigDirector_SettingsManagerDelegate_GetCookiesInt(delegate));

            // Leaves settings and returns to the page before the next loads.
            browser.findViewById(ResourceIds.actionbar_title).performClick();
            Browsers.type(browser, base + "/b");
            Browsers.type(browser, base + "/c");
            // One entry per load: /a sent no cookie, and /b and /c sent only a=1, the cookie taken
            // before cookies were turned off.
            assertEquals(List.of("null", "a=1", "a=1"), cookies);
        } finally {
            server.stop(0);
        }
    }
}
