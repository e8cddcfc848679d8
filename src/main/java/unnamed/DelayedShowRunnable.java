/*
 * Ends the initial delay after attach and recomputes whether the history list is visible.
 */
package unnamed;

class DelayedShowRunnable implements Runnable {
	final HistoryViewController controller;

	DelayedShowRunnable(final HistoryViewController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.delayPending = false;
		controller.updateVisibility();
	}
}
