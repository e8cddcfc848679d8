package unnamed;

import com.opera.android.ChromiumActivity;
import com.squareup.otto.Subscribe;

/**
 * Event handler for activity-wide toolbar, fullscreen and orientation events.
 */
public class ActivityEventHandler {
    final ChromiumActivity activity;

    public ActivityEventHandler(ChromiumActivity activity) {
        this.activity = activity;
    }

    @Subscribe
    public void onTabEvent(RunnableHolder undo) {
    }

    @Subscribe
    public void onHideToolbar(GuideFinishedEvent e) {
        ChromiumActivity.applyGuideVisibility(activity, GuideVisibility.HIDDEN);
    }

    @Subscribe
    public void onShowToolbar(StartTourEvent e) {
        ChromiumActivity.applyGuideVisibility(activity, GuideVisibility.VISIBLE);
    }

    @Subscribe
    public void onFullscreenEnter(GuideBackPressedEvent fullscreen) {
        ChromiumActivity.setGuideVisibleFlag(activity, true);
        // Fullscreen marks the guide visible, then schedules its hiding with a delay of 4096.
        CrashLogger.schedule(new HideToolbarRunnable(this), 4096);
    }

    @Subscribe
    public void onOrientationChanged(PriorityLevel level) {
        // Maps value 0 to 0, 1 to 2 and 2 to 1; any other value posts nothing.
        switch (level.value) {
            case 0:
                EventBus.post(new IntHolder2(0));
                break;
            case 1:
                EventBus.post(new IntHolder2(2));
                break;
            case 2:
                EventBus.post(new IntHolder2(1));
                break;
        }
    }
}
