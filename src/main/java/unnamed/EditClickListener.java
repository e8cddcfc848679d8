/*
 * Click handler for the contextual bar's edit button; it forwards to editSelected on the fragment
 * held by the button provider.
 */
package unnamed;

import android.view.View;

class EditClickListener implements android.view.View.OnClickListener {
	final ActionButtonsProvider provider;

	EditClickListener(ActionButtonsProvider actionbuttonsprovider) {
		provider = actionbuttonsprovider;
	}

	@Override
	public void onClick(View view) {
		provider.fragment.editSelected();
	}
}
