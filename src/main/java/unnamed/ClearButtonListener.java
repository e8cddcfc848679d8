/*
 * Opens the clear-history confirmation through the controller whenever the clear button is
 * clicked.
 */
package unnamed;

import android.view.View;

class ClearButtonListener implements View.OnClickListener {
	final HistoryViewController controller;

	ClearButtonListener(final HistoryViewController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		controller.showClearDialog();
	}
}
