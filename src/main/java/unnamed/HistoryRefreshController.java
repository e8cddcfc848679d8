/*
 * Drives the history list animation by passing each progress value to the moving section layouts,
 * then drops the hidden items from the adapter and queues clearing of the update state.
 */
package unnamed;

import com.opera.android.history.HistoryAdapterView;

import java.util.List;

/**
 * Applies the pending adapter changes once a history animation completes.
 */
public class HistoryRefreshController implements AnimationCallback {

    /* pkg */ final HistoryAdapterView adapterView;

    final Runnable notifyTask;
    /**
     * When set, ClearStateTask runs this once instead of notifyTask and then clears it.
     */
    Runnable pendingCallback;


    public HistoryRefreshController(HistoryAdapterView adapterView) {
        this.adapterView = adapterView;
        notifyTask = new NotifyDataSetChangedTask(this);
    }

    public static Runnable setPendingCallback(HistoryRefreshController controller, Runnable callback) {
        controller.pendingCallback = callback;
        return callback;
    }

    @Override
    public void onAnimationComplete() {
        // Remove the items that were hidden by the animation.
        if (!ScrollCalculator.isReversed(HistoryAdapterView.getUpdateState(adapterView)) && !HistoryAdapterView.getUpdateState(adapterView).animating) {
            // Each removal shifts later items up, so removing at splitIndex + 1 offset times drops
            // the items after the split; for example, split 4 and offset 3 removes 5, 6 and 7.
            for (int i = 0; i < ScrollCalculator.getOffset(HistoryAdapterView.getUpdateState(adapterView)); i++) {
                HistoryAdapterView.adapterOf(adapterView).removeItem(HistoryAdapterView.getUpdateState(adapterView).splitIndex + 1);
            }
        }
        // Clearing is queued on the view instead of done now, so code still running in this pass
        // keeps seeing the update state.
        adapterView.post(new ClearStateTask(this));
    }

    @Override
    public void onAnimationUpdate(float progress) {
        final List columnLayouts = HistoryAdapterView.getUpdateState(adapterView).layout.items;

        for (final ChildSnapshot snapshot : (List<ChildSnapshot>) columnLayouts) {
            // Only change columns that are actually moving.
            if (snapshot.layout.isMoving()) {
                snapshot.layout.setMovingProgress(progress);
            }
        }
    }
}
