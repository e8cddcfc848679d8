/*
 * Wires a HistoryView to its adapter, click listeners, clear button, native history observer and
 * bottom margin controller. Callers create it, choose options with the with methods before attach,
 * call attach once a view exists and detach when it goes away. Package helpers read and write its
 * non-private fields, and the list's visibility follows both the shown flag and an initial delay.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.opera.android.history.HistoryAdapterView;
import com.opera.android.history.HistoryView;

public class HistoryViewController {
	/**
	 * Starts true and stays true until DelayedShowRunnable clears it; while true, updateVisibility
	 * keeps the list visible even if shown is false.
	 */
	boolean delayPending = true;
	private boolean delayedShow;
	private HistoryView historyView;
	HistoryAdapter adapter;
	private BottomMarginController marginController;
	View clearButton;
	boolean clearEnabled;
	HistoryCountListener countListener;
	private HistoryDataObserver dataObserver;
	private boolean shown = true;

	private HistoryViewController() {
	}

	public static HistoryViewController create() {
		return new HistoryViewController();
	}

	/**
	 * The assert requires options to be set before attach.
	 */
	public HistoryViewController withClearButton() {
		assert historyView == null;
		clearEnabled = true;
		return this;
	}

	public HistoryViewController withDelayedShow() {
		assert historyView == null;
		delayedShow = true;
		return this;
	}

	private static void bindAdapter(final View parent,
			final HistoryAdapterView view, final HistoryAdapter adapter,
			final HistoryViewController controller) {
		final View emptyView = EmptyListView.create(
				ResourceIds2.history_empty, ResourceIds2.glyph_history_empty)
				.bind(parent);

		view.setEmptyView(emptyView);
		view.setAdapter(adapter);
		view.setOnItemClickListener(new HistoryItemClickListener(adapter));
		// Click and long click get separate listener instances wrapping the same adapter.
		view.setOnItemLongClickListener(new HistoryItemClickListener(adapter));

		adapter.setView(view);
	}

	public void attach(final HistoryView historyView, final Context context) {
		this.historyView = historyView;
		adapter = new HistoryAdapter(context);
		this.historyView.setAdapter(adapter);
		// The count listener hears the initial count right away, before the data observer is
		// registered.
		if (countListener != null) {
			countListener.onCountChanged(adapter.getCount());
		}

		bindAdapter(this.historyView, this.historyView.getAdapterView(),
				adapter, this);

		clearButton = this.historyView
				.findViewById(ResourceIds.history_clear_button);
		if (clearEnabled) {
			clearButton.setVisibility((adapter.getCount() > 0) ? View.VISIBLE
					: View.GONE);
			clearButton.setOnClickListener(new ClearButtonListener(this));
		}

		dataObserver = new HistoryDataObserver(this);

		NativeEngine.instance.session.addObserver(dataObserver);

		Resources res = context.getResources();
		marginController = new BottomMarginController(clearButton,
				res.getDimensionPixelSize(DimensionResources.bottom_navigation_bar_height_landscape),
				res.getDimensionPixelSize(DimensionResources.history_clear_button_margin),
				this.historyView, this);
		
		EventBus.register(marginController);

		// With delayed show, the list's final visibility is settled one second after attach.
		if (delayedShow) {
			this.historyView.postDelayed(new DelayedShowRunnable(this), 1000);
		}
	}

	public void showClearDialog() {
		final ClearHistoryDialogFragment dialog = new ClearHistoryDialogFragment();
		EventBus.post(new FragmentHolder(dialog));
	}

	private void setScrollBarsSuppressed(final boolean suppress) {
		final View container = historyView
				.findViewById(ResourceIds.history_container);
		if (container != null) {
			((HistoryAdapterView) container)
					.setSuppressAwakenScrollBars(suppress);
		}
	}

	final void updateVisibility() {
		if (historyView != null) {
			// For example, shown false with the delay over gives GONE; either flag true gives
			// VISIBLE.
			final int visibility = (shown || delayPending) ? View.VISIBLE
					: View.GONE;
			final View listContainer = historyView
					.findViewById(ResourceIds.history_list_container);
			// Nothing changes when the container already has the target visibility; scroll bars
			// are held back while it becomes visible and released afterwards.
			if (visibility != listContainer.getVisibility()) {
				setScrollBarsSuppressed(visibility == View.VISIBLE);
				listContainer.setVisibility(visibility);
				setScrollBarsSuppressed(false);
			}
		}
	}

	/**
	 * Each registration is nulled after release, so a repeated call does nothing more, and
	 * updateVisibility does nothing once historyView is cleared.
	 */
	public void detach() {
		if (marginController != null) {
			EventBus.unregister(marginController);
			marginController = null;
		}

		if (dataObserver != null) {
			NativeEngine.instance.session.removeObserver(dataObserver);
			dataObserver = null;
		}

		historyView = null;
	}

	public void setShown(final boolean shown) {
		this.shown = shown;
		updateVisibility();
	}
}
