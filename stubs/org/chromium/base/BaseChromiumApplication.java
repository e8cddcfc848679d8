// Stand-in for Chromium's org.chromium.base.BaseChromiumApplication (Chromium is not available here):
// the application base class; the app's own class does all the work.
package org.chromium.base;

import android.app.Application;

/**
 * Adds nothing to Application; Chromium's class also starts tracking activity state when it is
 * created.
 */
public class BaseChromiumApplication extends Application {
}
