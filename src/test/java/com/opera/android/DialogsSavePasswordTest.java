/*
 * Serves a login form that posts to /welcome, fills it in through logIn and submits it with Enter.
 * Once the welcome page shows, the dialog's positive button is clicked. AuthManager, queried with
 * a request that describes that form, must then return ann and secret. The form is loaded again by
 * typing its address and logged into once more, and the latest dialog must still be the first one,
 * so no new offer appeared. tap and type drive the page with raw touch and key events, and the
 * colour-chooser test reuses them.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.chromium.content.browser.ContentView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AuthManager;
import unnamed.AuthType;
import unnamed.CredentialRequest;
import unnamed.Credentials;
import unnamed.ResourceIds;
import unnamed.TabManager;

/**
 * A login form, filled in and submitted, whose answer asks for no password again: the browser offers
 * to remember the password, and Remember stores the user name and password for that form; logging
 * in again with them asks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsSavePasswordTest {
    @Test
    public void submittedLoginIsRemembered() throws Exception {
        HttpServer server = Browsers.serve(path -> path.equals("/welcome") ? "<html><title>Welcome</title>Logged in</html>"
                : "<html><body><form method=\"post\" action=\"/welcome\"><input name=\"user\"><br>"
                + "<input type=\"password\" name=\"pass\"><br><input type=\"submit\" value=\"Log in\"></form></body></html>");
        try {
            ChromiumActivity browser = DialogsLinkNewTabTest.open(server);
            Browsers.idle(); // the page's view is laid out
            logIn(browser);
            DialogsAuthTest.until(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The offer arrives after submission, so the tab is already on the welcome page when
            // the dialog shows.
            assertEquals("Welcome", Browsers.tabs(browser).getCurrentTab().getTitle());
            dialog.findViewById(ResourceIds.opera_dialog_button_positive).performClick();
            assertFalse(dialog.isShowing());

            // The query describes the served form: realm and origin are the server root, action is
            // /welcome, and the field names are user and pass. The submit button in the form has
            // no name attribute, and the query passes an empty submit element.
            CredentialRequest form = new CredentialRequest();
            form.type = AuthType.HTML_FORM;
            form.signonRealm = Browsers.url(server, "/");
            form.origin = Browsers.url(server, "/");
            form.action = Browsers.url(server, "/welcome");
            form.submitElement = "";
            form.usernameElement = "user";
            form.passwordElement = "pass";
            Credentials stored = AuthManager.getInstance().queryCredentials(form);
            assertEquals("ann", stored.username);
            assertEquals("secret", stored.password);

            // Logging in again with the remembered password asks nothing.
            TabManager tabs = Browsers.tabs(browser);
            // The form is loaded again through the address bar; the wait below requires the root
            // page to be current and loaded before the second login.
            Browsers.type(browser, Browsers.url(server, "/"));
            DialogsAuthTest.until(() -> Browsers.url(server, "/").equals(tabs.getCurrentTab().getUrl()) && !tabs.getCurrentTab().isLoading());
            Browsers.idle();
            logIn(browser);
            DialogsAuthTest.until(() -> Browsers.url(server, "/welcome").equals(tabs.getCurrentTab().getUrl()) && !tabs.getCurrentTab().isLoading());
            // Idles after the load so that any new offer would already be shown when identity is
            // checked.
            Browsers.idle();
            // The same instance means the second login showed no newer dialog.
            assertSame(dialog, ShadowDialog.getLatestDialog());
        } finally {
            server.stop(0);
        }
    }

    /** Fills in the shown page's form as ann / secret and submits it with Enter. */
    private static void logIn(ChromiumActivity browser) {
        View page = DialogsLinkNewTabTest.find(browser.getWindow().getDecorView(), v -> v instanceof ContentView && v.isShown());
        tap(page, 0);
        type(page, "ann");
        tap(page, 1);
        // The trailing newline is typed as Enter, which submits the form.
        type(page, "secret\n");
    }

    /** Taps the start of the drawn page's line (about 37 px high here). */
    static void tap(View page, int line) {
        int y = 24 + line * 38;
        long down = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The up event comes 50 ms after the down, well under the long-press delay, so the touch
        // counts as a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text on the keyboard ('\n': Enter). */
    static void type(View page, String text) {
        // The virtual-keyboard character map turns the characters into the key events a keyboard
        // would send, and all of them are sent before the looper is idled.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) page.dispatchKeyEvent(key);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
