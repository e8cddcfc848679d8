/*
 * Moves the history clear button's bottom margin in step with bottom bar transitions and switches
 * the history list between one and two columns, reacting to event bus posts through its two
 * subscriber methods.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.history.HistoryAdapterView;
import com.opera.android.history.HistoryView;
import com.squareup.otto.Subscribe;

class BottomMarginController {
	private final View clearButton;
	private final int landscapeBottomMargin;
	private final int bottomMargin;
	private final HistoryView historyView;
	private final HistoryViewController controller;

	public BottomMarginController(final View clearButton,
			final int landscapeBottomMargin, final int bottomMargin, final HistoryView historyView, final HistoryViewController controller) {
		this.clearButton = clearButton;
		this.landscapeBottomMargin = landscapeBottomMargin;
		this.bottomMargin = bottomMargin;
		this.historyView = historyView;
		this.controller = controller;
	}

	@Subscribe
	public void onBottomBarChanged(final TransitionSpec spec) {
		// With the bar enabled, the transition start makes room for the bar's height, e.g. a
		// margin of 16 and a bar of 48 give 64, and every other phase returns to the base margin.
		if (spec.enabled) {
			if (spec.phase == TransitionPhase.START) {
				applyBottomMargin(bottomMargin + spec.height);
			} else {
				applyBottomMargin(bottomMargin);
			}
		} else {
			// With the bar disabled, a reverse transition adds the landscape bar height in every
			// phase but the end, and a forward one restores the base margin in every phase but the
			// start.
			if (spec.reverse) {
				if (spec.phase != TransitionPhase.END) {
					applyBottomMargin(bottomMargin + landscapeBottomMargin);
				}
			} else {
				if (spec.phase != TransitionPhase.START) {
					applyBottomMargin(bottomMargin);
				}
			}
		}
	}

	@Subscribe
	public void onHistoryChanged(final LayoutChangedEvent event) {
		updateTwoColumns();
	}

	private void applyBottomMargin(final int bottomMargin) {
		// The cast requires the button to sit in a FrameLayout; setting the params back makes the
		// view lay out again.
		final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) clearButton
				.getLayoutParams();
		params.bottomMargin = bottomMargin;
		clearButton.setLayoutParams(params);
	}

	public void updateTwoColumns() {
		if (historyView != null) {
			final HistoryAdapterView view = historyView.getAdapterView();
			view.setTwoColumns(historyView.getResources().getBoolean(BooleanResources.history_two_column_layout));
		}
	}
}
