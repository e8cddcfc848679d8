/*
 * Receives bus events and turns them either into guide visibility changes on the held activity or
 * into StartPageCategoryEvent posts. Each handler acts on its own, and there is no state besides
 * the activity.
 */
package unnamed;

import com.opera.android.ChromiumActivity;
import com.squareup.otto.Subscribe;

/**
 * Event handler for guide and start page section events.
 */
public class ChromiumActivityEventHandler {
    /**
     * Target of every guide call; the static ChromiumActivity helpers receive it explicitly.
     */
    final ChromiumActivity activity;

    public ChromiumActivityEventHandler(ChromiumActivity activity) {
        this.activity = activity;
    }

    /**
     * Subscribed but empty, so RunnableHolder events are received and ignored.
     */
    @Subscribe
    public void onTabEvent(RunnableHolder undo) {
    }

    @Subscribe
    public void onGuideFinished(GuideFinishedEvent e) {
        // Finishing the guide and starting a tour set opposite visibility values on the same
        // activity.
        ChromiumActivity.applyGuideVisibility(activity, GuideVisibility.HIDDEN);
    }

    @Subscribe
    public void onStartTour(StartTourEvent e) {
        ChromiumActivity.applyGuideVisibility(activity, GuideVisibility.VISIBLE);
    }

    @Subscribe
    public void onGuideBack(GuideBackPressedEvent e) {
        ChromiumActivity.setGuideVisibleFlag(activity, true);
        // Marks the guide visible, then hides it once start stage 4096 (browser UI set up) is
        // reached, at once if it already is.
        CrashLogger.schedule(new HideGuideRunnable(this), 4096);
    }

    @Subscribe
    public void onStartPageSection(StartPageSection level) {
        // Maps value 0 to 0, 1 to 2 and 2 to 1; any other value posts nothing.
        switch (level.value) {
            case 0:
                EventBus.post(new StartPageCategoryEvent(0));
                break;
            case 1:
                EventBus.post(new StartPageCategoryEvent(2));
                break;
            case 2:
                EventBus.post(new StartPageCategoryEvent(1));
                break;
        }
    }
}
