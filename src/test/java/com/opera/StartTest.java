/*
 * Three Robolectric tests of the launcher activity Opera. A first run shows WelcomeFragment, and
 * its link swaps in EulaFragment. Pressing continue stores eula_accepted in SettingsManager,
 * forwards the incoming intent's data to ChromiumActivity and finishes the launcher. A later
 * launch goes to the browser at once. The last test presses continue itself before relaunching, so
 * it does not rely on state left by the other tests.
 */
package com.opera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.opera.android.ChromiumActivity;

import unnamed.EulaFragment;
import unnamed.ResourceIds;
import unnamed.SettingsManager;
import unnamed.WelcomeFragment;

/** The launcher: welcome and EULA on the first run, then the browser. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Opera launch(Intent intent) {
        Opera opera = Robolectric.buildActivity(Opera.class, intent).setup().get();
        // Idling runs posted fragment transactions, so the container already holds its fragment
        // when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        return opera;
    }

    @Test
    public void firstRunShowsWelcomeAndItsLinkShowsTheEula() {
        Opera opera = launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(opera.getSupportFragmentManager().findFragmentById(ResourceIds.fragment_container)
                instanceof WelcomeFragment);
        TextView info = (TextView) opera.findViewById(ResourceIds.info_text);
        Spanned text = (Spanned) info.getText();
        // The first clickable span in the info text acts as the link; it is clicked directly with
        // the TextView as the widget.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(info);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(opera.getSupportFragmentManager().findFragmentById(ResourceIds.fragment_container)
                instanceof EulaFragment);
        String eula = ((TextView) opera.findViewById(ResourceIds.eula)).getText().toString();
        // The full EULA text is the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(eula, eula.contains("license agreement"));
    }

    @Test
    public void continueAcceptsAndStartsTheBrowserWithTheQueuedIntent() {
        // Only the forwarded intent is checked here, so nothing needs to answer at this loopback
        // URL.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/page"));
        Opera opera = launch(view);
        opera.findViewById(ResourceIds.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SettingsManager.getInstance().getBoolean("eula_accepted"));
        Intent started = shadowOf(opera).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ChromiumActivity.class.getName(), started.getComponent().getClassName());
        // The queued VIEW intent's data URI must arrive unchanged at the browser activity.
        assertEquals(view.getData(), started.getData());
        assertTrue(opera.isFinishing());
    }

    @Test
    public void laterStartGoesStraightToTheBrowser() {
        // The first launch accepts the EULA; the second launch below must then start the browser
        // without any click.
        launch(new Intent(Intent.ACTION_MAIN)).findViewById(ResourceIds.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Opera again = launch(new Intent(Intent.ACTION_MAIN));
        Intent started = shadowOf(again).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ChromiumActivity.class.getName(), started.getComponent().getClassName());
    }
}
