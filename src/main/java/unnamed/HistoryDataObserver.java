/*
 * Relays history session events from the native engine to the controller, updating its adapter,
 * clear button and count listener; attach registers it and detach removes it.
 */
package unnamed;

import android.view.View;

class HistoryDataObserver extends FontListenerBase {
	final HistoryViewController controller;

	HistoryDataObserver(final HistoryViewController controller) {
		this.controller = controller;
	}

	@Override
	public void onEvent(final int total) {
		// The count is read before the adapter hears of the event, so the button appears when the
		// list was empty until now.
		if (controller.clearEnabled && controller.adapter.getCount() == 0) {
			controller.clearButton.setVisibility(View.VISIBLE);
		}
		controller.adapter.onGroupExpanded(total);
		notifyCountChanged();
	}

	private void notifyCountChanged() {
		if (controller.countListener != null) {
			controller.countListener.onCountChanged(controller.adapter
					.getCount());
		}
	}

	@Override
	public void onToggle(final int start, final boolean isShown) {
		controller.adapter.removeCachedItem(start);
	}

	@Override
	public void onRemove(final int aTotal) {
		// do nothing
	}

	@Override
	public void onEventNamed(final int total, final String entry,
			final boolean success) {
		controller.adapter.forgetItem(total);
		notifyCountChanged();
		if (controller.clearEnabled && controller.adapter.getCount() == 0) {
			controller.clearButton.setVisibility(View.GONE);
		}
	}
}
