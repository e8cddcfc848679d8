/*
 * Click handler for the remove button; forwards to deleteSelected, which animates the selected
 * rows and hands them to the undo controller.
 */
package unnamed;

import android.view.View;

class RemoveClickListener implements android.view.View.OnClickListener {

	final ActionButtonsProvider provider;

	RemoveClickListener(ActionButtonsProvider actionbuttonsprovider) {
		provider = actionbuttonsprovider;
	}

	@Override
	public void onClick(View view) {
		provider.fragment.deleteSelected();
	}
}
