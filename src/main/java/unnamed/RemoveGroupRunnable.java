/*
 * Removes each entry of the chosen group from history by id once the group's removal animation
 * runs it.
 */
package unnamed;

import java.util.List;

class RemoveGroupRunnable implements Runnable {
	final GroupMenuListener listener;

	RemoveGroupRunnable(final GroupMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		for (final HistoryRow entry : (List<HistoryRow>) listener.group.getItems()) {
			HistoryManager.getInstance().removeById(entry.getId());
		}
	}
}
