/*
 * Starts the browser, asks its fragment for an image file chooser with camera capture, and answers
 * the camera request by hand through Robolectric.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import com.opera.android.browser.BrowserFragment;

import unnamed.BrowserActivity;

/**
 * A page's file input that asks for a photo opens the camera, which writes the photo where the
 * browser asked; that address goes to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsFileCaptureTest {
    @Test
    public void capturedPhotoReachesThePage() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        // The getter is not public, so it is reached through reflection.
        Method fragment = BrowserActivity.class.getDeclaredMethod("getBrowserFragment");
        fragment.setAccessible(true);
        // A one-slot array lets the callback lambda store its outcome for the later check.
        String[] result = new String[1];
        ((BrowserFragment) fragment.invoke(browser)).openFileChooser("image/*", "camera",
                (success, value) -> result[0] = success + " " + value);

        ShadowActivity.IntentForResult camera = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The expected address is taken from the capture request itself rather than built by the
        // test.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The result carries no data URI, so the reported address can only come from the output
        // placed in the capture request.
        browser.onActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent()); // a thumbnail, no address
        assertEquals("true " + output, result[0]);
    }
}
