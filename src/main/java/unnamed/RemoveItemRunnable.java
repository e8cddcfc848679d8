package unnamed;

/**
 * Deletes the single item from history by id when animateItem runs it.
 */
class RemoveItemRunnable implements Runnable {
	final ItemMenuListener listener;

	RemoveItemRunnable(final ItemMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		HistoryManager.getInstance().removeById(listener.item.getId());
	}
}
