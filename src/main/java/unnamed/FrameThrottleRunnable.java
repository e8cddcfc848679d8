package unnamed;

import android.os.SystemClock;

/**
 * Ends a scroll only after scrollDefaultDelay ms pass without a new scroll; until then it re-posts
 * itself for the remaining time.
 */
class FrameThrottleRunnable implements Runnable {

    final ObmlScrollView scrollView;

    FrameThrottleRunnable(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - scrollView.lastScrollTime;
        if (elapsed >= ObmlScrollView.defaultDelay)
            scrollView.requestRender();

        if (elapsed < ObmlScrollView.defaultDelay)
            ObmlScrollView.handler.postDelayed(this, ObmlScrollView.defaultDelay - (int) elapsed);
        else
            scrollView.scrollScheduled = false;
    }
}
