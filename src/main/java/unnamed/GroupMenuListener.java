package unnamed;

class GroupMenuListener implements MenuSelectionListener {
	final HistoryItemClickListener clickListener;
	final HistoryGroup group;
	final int position;

	GroupMenuListener(final HistoryItemClickListener clickListener,
			final HistoryGroup group, final int position) {
		this.clickListener = clickListener;
		this.group = group;
		this.position = position;
	}

	@Override
	public void onSelected(final Object tag) {
		// The tag is the title id set in createMenuItem. History entries are deleted only in the
		// runnable handed to animateGroup.
		if (((Integer) tag) == ResourceIds2.ctx_menu_remove_history_item) {
			clickListener.adapter.animateGroup(group, position, new RemoveGroupRunnable(this));
		}
	}

}
