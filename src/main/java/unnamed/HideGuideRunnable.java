/*
 * Holds the event handler and, when run, passes its activity with GuideVisibility.HIDDEN to
 * ChromiumActivity.applyGuideVisibility.
 */
package unnamed;

import com.opera.android.ChromiumActivity;

/**
 * Hides the guide of the handler's activity; onGuideBack schedules it.
 */
class HideGuideRunnable implements Runnable {
    final ChromiumActivityEventHandler handler;

    HideGuideRunnable(ChromiumActivityEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // handler.activity is read when this runs, not when the runnable is made.
        ChromiumActivity.applyGuideVisibility(handler.activity, GuideVisibility.HIDDEN);
    }
}
