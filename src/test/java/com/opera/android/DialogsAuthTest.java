/*
 * Runs its own server, which answers 401 with a Basic challenge for realm Club unless the
 * Authorization header matches one fixed user name and password; a match gets a page titled
 * Members. The test waits for the login dialog, checks the host with its port and the realm, and
 * cancels, after which the title of the 401 body must show. A reload raises a second dialog, told
 * apart from the first by identity, whose fields are filled before OK; the server's own check then
 * decides whether Members appears. until is shared with the other dialog tests and steps the main
 * looper while pages load on other threads.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;
import unnamed.TabManager;

/**
 * A page behind basic authentication: Cancel shows the server's refusal; after a reload, the user
 * name and password the user gives load the page (the server checks them).
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsAuthTest {
    @Test
    public void cancelShowsTheRefusalAndCredentialsLoadThePage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The whole header is compared with the expected Basic value, the base64 of
            // user:password, so any other name, password or scheme counts as not a member.
            boolean member = ("Basic " + Base64.getEncoder().encodeToString("ann:secret".getBytes()))
                    .equals(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] page = (member ? "<title>Members</title>Welcome" : "<title>Locked</title>Members only").getBytes();
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            if (!member) exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Club\"");
            // Both answers carry a body, so a cancelled login still has the Locked page to show.
            exchange.sendResponseHeaders(member ? 200 : 401, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/"))));
            TabManager tabs = Browsers.tabs(browser);
            EventBus.post(new GuideFinishedEvent()); // the user leaves the first-run guide
            until(() -> ShadowDialog.getLatestDialog() != null);
            // first keeps the cancelled dialog, so the wait after the reload can spot a new one.
            Dialog dialog = ShadowDialog.getLatestDialog(), first = dialog;
            assertEquals("127.0.0.1:" + server.getAddress().getPort(), text(dialog, ResourceIds.authentication_host));
            assertEquals("Club", text(dialog, ResourceIds.authentication_realm));
            dialog.findViewById(ResourceIds.opera_dialog_button_negative).performClick();
            assertFalse(dialog.isShowing());
            // Waits for any non-empty title, which only arrives once the 401 body has loaded.
            until(() -> !tabs.getCurrentTab().getTitle().isEmpty());
            assertEquals("Locked", tabs.getCurrentTab().getTitle());

            browser.findViewById(ResourceIds.mode_button).performClick(); // reload
            until(() -> ShadowDialog.getLatestDialog() != first);
            dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(ResourceIds.authentication_username)).setText("ann");
            ((TextView) dialog.findViewById(ResourceIds.authentication_password)).setText("secret");
            dialog.findViewById(ResourceIds.opera_dialog_button_positive).performClick();
            until(() -> !"Locked".equals(tabs.getCurrentTab().getTitle()));
            assertEquals("Members", tabs.getCurrentTab().getTitle());
        } finally {
            server.stop(0);
        }
    }

    /** Runs the main looper until the page, loaded on another thread, gets there (at most about 20 s). */
    static void until(BooleanSupplier done) throws Exception {
        // At most 100 rounds, each of 200 ms looper time plus 200 ms real sleep, so the real wait
        // is about 20 s; when the rounds run out it returns without failing, and callers assert
        // afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // idleFor advances the looper clock so delayed tasks run; the sleep gives the network
            // thread real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(200);
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
