/*
 * Runnable that cycles the banner's text switcher through the controller's items. After each item
 * it reposts itself on the controller's handler, delayed by the timer's remaining time. index is
 * the item last shown, and -1 means nothing has been shown, so the next step shows item 0.
 * restartRotation() chooses between a fresh start and resuming the current timer, and
 * stopRotation() cancels pending posts.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

final class BannerRotator implements Runnable {
    int index;
    NewsBannerController banner;
    private ArticleTimer timer;

    /**
     * Reads the item id that bindView stored as the current view's tag.
     */
    public String currentSourceId() {
        TextView current = banner.getCurrentView();
        return (String) current.getTag();
    }

    public void restartRotation(boolean show) {
        banner.handler.removeCallbacks(this);
        if (show) {
            // With -1 the immediate post below shows item 0 at once.
            index = -1;
            timer.restart();
        } else {
            timer.start();
        }
        if (banner.items.size() > 0) {
            if (index == -1) {
                banner.handler.post(this);
            } else {
                // When resuming with 500 ms or less left, the next item is bound into the current
                // view without animation, and its fresh timer sets the delay.
                if (!timer.hasTimeLeft()) {
                    showNextItem(false);
                }
                banner.handler.postDelayed(this, timer.getRemainingTime());
            }
        }
    }

    public void stopRotation() {
        timer.stop();
        banner.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        boolean visibility = banner.switcher.getVisibility() == View.VISIBLE;
        boolean shown = banner.switcher.isShown();
        boolean hasItems = !banner.items.isEmpty();
        if (hasItems && visibility) {
            showNextItem(shown);
        } else {
            // With no items or a switcher that is not visible, a full new window is started so the
            // next check comes one period later.
            timer.restart();
        }

        banner.handler.postDelayed(this, timer.getRemainingTime());
    }

    private void showNextItem(boolean shown) {
        int previousIndex = index;
        // Wraps to 0 after the last item; e.g. with 3 items, index 2 goes to 0 and -1 goes to 0.
        if (index >= banner.items.size() - 1) {
            index = 0;
        } else {
            index++;
        }
        timer.restart();
        NewsBannerItem item = (NewsBannerItem) banner.items.get(index);
        // Animates to the other view only when the switcher is actually on screen; otherwise the
        // current view is rebound in place.
        if (shown) {
            TextView next = banner.getNextView();
            banner.bindView(next, item.getTitle(), item.getDrawable(), item.getId(), banner.background);
            banner.switcher.showNext();
        } else {
            TextView current = banner.getCurrentView();
            banner.bindView(current, item.getTitle(), item.getDrawable(), item.getId(), banner.background);
        }
    }

    public boolean isRunning() {
        return timer.isRunning();
    }

}
