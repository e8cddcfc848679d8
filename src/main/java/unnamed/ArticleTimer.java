/*
 * Tracks an eight-second viewing window on the uptime clock, so time in deep sleep is not counted.
 * start() resumes from the first start time, or begins a window if none exists yet, so time spent
 * stopped still counts. restart() always begins a fresh window, and stop() only clears the running
 * flag. While running, getRemainingTime() recomputes and caches the remainder; once stopped it
 * returns the last cached value.
 */
package unnamed;

import android.os.SystemClock;

final class ArticleTimer {
    private static final long ARTICLE_VIEW_TIME = 8000L;

    private long startTime;
    private long remainingTime;
    private boolean running;

    private void resetTimer() {
        startTime = SystemClock.uptimeMillis();
        remainingTime = ARTICLE_VIEW_TIME;
    }

    public void start() {
        running = true;
        // A zero start time means no window has begun yet.
        if (startTime == 0) {
            resetTimer();
        } else {
            remainingTime = computeRemaining();
        }
    }

    public void restart() {
        running = true;
        resetTimer();
    }

    public void stop() {
        if (running) {
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }

    private long computeRemaining() {
        return Math.max(0, ARTICLE_VIEW_TIME - (SystemClock.uptimeMillis() - startTime));
    }

    public long getRemainingTime() {
        if (running) {
            remainingTime = computeRemaining();
        }
        return remainingTime;
    }

    public boolean hasTimeLeft() {
        // 500 ms or less counts as expired; e.g. 7600 ms after restart the remainder is 400, so
        // this returns false.
        return getRemainingTime() > 500;
    }

    @Override
    public String toString() {
        return "NewsArticleTimer{" +
                "mStartTime=" + startTime +
                ", mRemainingTime=" + remainingTime +
                ", mRunning=" + running +
                '}';
    }
}
