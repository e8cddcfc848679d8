/*
 * Tells the controller's adapter that its data changed; it is the default step after the animation
 * state is cleared.
 */
package unnamed;

import com.opera.android.history.HistoryAdapterView;

class NotifyDataSetChangedTask implements Runnable {
    final HistoryRefreshController owner;

    NotifyDataSetChangedTask(HistoryRefreshController historyRefreshController) {
        owner = historyRefreshController;
    }

    @Override
    public void run() {
        HistoryAdapterView.adapterOf(owner.adapterView).notifyDataSetChanged();
    }
}
