/*
 * Handles taps and long presses on history rows. A tap on a group toggles it and a tap on an item
 * loads its URL marked as coming from history; a long press opens a popup menu whose entries are
 * text views tagged with their title resource ids. Selections go to GroupMenuListener or
 * ItemMenuListener, which hold this listener to reach the adapter, and the popup appears by
 * posting a ShowOverlayEvent on the event bus.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class HistoryItemClickListener implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	/**
	 * Holds the negation of HistoryViewController's assertion status; the section case throws only
	 * when assertions are enabled for that class.
	 */
	private static final boolean assertionsDisabled = !HistoryViewController.class
			.desiredAssertionStatus();
	final HistoryAdapter adapter;

	public HistoryItemClickListener(final HistoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view,
			final int position, final long id) {
		final HistoryRow entry = adapter.getEntry(position);

		switch (entry.getType()) {
		case GROUP:
			adapter.toggleGroup(entry, position);
			break;

		case ITEM:
			final HistoryItem item = (HistoryItem) entry;

			LoadRequest.builder(item.getUrl())
					.setSource(NavigationSource.History).load();
			break;

		// With assertions off, a tap on a section header does nothing.
		case SECTION:
			if (!assertionsDisabled) {
				throw new AssertionError();
			}
			break;
		}
	}

	@Override
	public boolean onItemLongClick(final AdapterView parent, final View view,
			final int position, final long id) {
		boolean handled = false;
		final HistoryRow entry = adapter.getEntry(position);

		// Sections leave handled false, so the long press is not consumed.
		switch (entry.getType()) {
		case GROUP:
			showGroupMenu(view, (HistoryGroup) entry, position);
			handled = true;
			break;

		case ITEM:
			showItemMenu(view, (HistoryItem) entry, position);
			handled = true;
			break;
		}
		return handled;
	}

	private void showGroupMenu(final View view, final HistoryGroup group,
			final int position) {
		final PopupMenu popup = PopupMenu.create(view.getContext(),
				LayoutIds.popup_bubble_outlined);
		popup.setAllowVerticalResize(false);
		// The spawner rect anchors the popup to the pressed row's position on screen.
		popup.setSpawnerRect(PopupMenu.getScreenRect(view));

		final LayoutInflater inflater = LayoutInflater.from(view
				.getContext());

		final List<View> menuItems = new ArrayList<>();
		menuItems.add(createMenuItem(inflater, popup,
				ResourceIds2.ctx_menu_remove_history_item));
		popup.setViews(menuItems);

		final MenuSelectionListener listener = new GroupMenuListener(this,
				group, position);
		popup.setOnEntrySelelectedListener(listener);

		EventBus.post(new ShowOverlayEvent(popup, false));
	}

	private void showItemMenu(final View view, final HistoryItem item,
			final int position) {
		final PopupMenu popup = PopupMenu.create(view.getContext(),
				LayoutIds.popup_bubble_outlined);
		popup.setAllowVerticalResize(false);
		popup.setSpawnerRect(PopupMenu.getScreenRect(view));

		final LayoutInflater inflater = LayoutInflater.from(view
				.getContext());

		final List<View> menuItems = new ArrayList<>();
		menuItems.add(createMenuItem(inflater, popup,
				ResourceIds2.ctx_menu_open_in_new_tab));
		menuItems.add(createMenuItem(inflater, popup,
				ResourceIds2.ctx_menu_copy_link));
		menuItems.add(createMenuItem(inflater, popup,
				ResourceIds2.ctx_menu_remove_history_item));
		popup.setViews(menuItems);

		final MenuSelectionListener listener = new ItemMenuListener(this,
				item, position);
		popup.setOnEntrySelelectedListener(listener);

		EventBus.post(new ShowOverlayEvent(popup, false));
	}

	/**
	 * Inflates with attachToRoot false so the popup places the view itself through setViews; the
	 * tag holds the title id that the menu listeners compare against.
	 */
	private View createMenuItem(final LayoutInflater inflater,
			final PopupMenu popup, final int titleId) {
		final TextView view = (TextView) inflater.inflate(
				LayoutIds.popup_menu_item, popup.getItemContainer(), false);

		view.setText(titleId);
		view.setTag(titleId);
		view.setGravity(Gravity.CENTER_HORIZONTAL);

		return view;
	}
}
