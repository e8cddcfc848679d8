// Stand-in for Chromium's org.chromium.content.browser.input.DebugAuthenticationDialog (Chromium is
// not available here). a(activity) hands it the activity to show its dialog on; the stood-in engine
// never asks for debug authentication, so it keeps only the activity.
package org.chromium.content.browser.input;

import android.app.Activity;

public class DebugAuthenticationDialog {
    private static Activity activity;

    public static void a(Activity host) {
        activity = host;
    }
}
