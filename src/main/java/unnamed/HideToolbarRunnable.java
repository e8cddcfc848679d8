package unnamed;

import com.opera.android.ChromiumActivity;

/**
 * Hides the guide of the handler's activity; onFullscreenEnter schedules it.
 */
class HideToolbarRunnable implements Runnable {
    final ActivityEventHandler handler;

    HideToolbarRunnable(ActivityEventHandler activity) {
        handler = activity;
    }

    @Override
    public void run() {
        ChromiumActivity.applyGuideVisibility(handler.activity, GuideVisibility.HIDDEN);
    }
}
