/*
 * Runs after a history animation to clear the view's update state, then runs the pending callback
 * once and clears it, or otherwise tells the adapter its data changed.
 */
package unnamed;

import com.opera.android.history.HistoryAdapterView;

class ClearStateTask implements Runnable {

    final HistoryRefreshController owner;

    ClearStateTask(HistoryRefreshController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        HistoryAdapterView.setUpdateState(owner.adapterView, null);
        if (owner.pendingCallback != null) {
            owner.pendingCallback.run();
            HistoryRefreshController.setPendingCallback(owner, null);
        } else {
            owner.notifyTask.run();
        }
    }
}
