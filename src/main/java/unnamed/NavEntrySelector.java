/*
 * Turns a selected history entry's distance into a HistoryStep event in this selector's fixed
 * direction; a distance of zero posts nothing.
 */
package unnamed;

class NavEntrySelector implements MenuSelectionListener {
	private final boolean back;

	public NavEntrySelector(boolean back) {
		this.back = back;
	}

	@Override
	public void onSelected(Object item) {
		assert item instanceof Integer;
		Integer d = (Integer) item;

		assert d >= 0;

		if (d > 0) {
			HistoryDirection direction = this.back ? HistoryDirection.BACK : HistoryDirection.FORWARD;

			HistoryStep step = new HistoryStep(direction, d);
			EventBus.post(step);
		}
	}
}
