/*
 * Carries out the command chosen in a history item's popup: open the URL in a new tab, copy it to
 * the clipboard, or animate the row away and remove the entry.
 */
package unnamed;

class ItemMenuListener implements MenuSelectionListener {
	final HistoryItemClickListener clickListener;
	final HistoryItem item;
	final int position;

	ItemMenuListener(final HistoryItemClickListener clickListener,
			final HistoryItem item, final int position) {
		this.clickListener = clickListener;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onSelected(final Object tag) {
		// The tag is the Integer title id set by HistoryItemClickListener.createMenuItem.
		final int command = ((Integer) tag);

		if (command == ResourceIds2.ctx_menu_open_in_new_tab) {
			// Settings decide whether the new tab takes the foreground; a background tab also
			// posts a KeyboardEvent.
			final boolean foreground = SettingsManager.getInstance()
					.getTabDisposition() == TabDisposition.FOREGROUND;

			LoadRequest.builder(item.getUrl()).setUserInitiated(true)
					.setSource(NavigationSource.History)
					.setMode(BrowserModePolicy.SAME_AS_LAST_ACTIVE)
					.setForeground(foreground).load();

			if (!foreground) {
				EventBus.post(new KeyboardEvent());
			}
		} else if (command == ResourceIds2.ctx_menu_copy_link) {
			ClipboardHelper.setClipText(item.getUrl());
		} else if (command == ResourceIds2.ctx_menu_remove_history_item) {
			// The entry leaves history only in the runnable handed to animateItem, not here.
			clickListener.adapter.animateItem(item, position, new RemoveItemRunnable(this));
		}
	}
}
