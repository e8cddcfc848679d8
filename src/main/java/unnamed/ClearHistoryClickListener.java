package unnamed;

import android.content.DialogInterface;

/**
 * Handles both dialog buttons. The reset uses the owning fragment's activity as it is at click
 * time.
 */
class ClearHistoryClickListener implements DialogInterface.OnClickListener {
	final ClearHistoryDialogFragment owner;

	ClearHistoryClickListener(final ClearHistoryDialogFragment owner) {
		this.owner = owner;
	}

	/**
	 * This method is called when the user clicks a button in the dialog.
	 * 
	 * @param dialog Dialog where the click occurred.
	 * @param which Can be any of the following:
	 *            <ul>
	 *            <li>{@code BUTTON_POSITIVE} = Yes. Clear the history.</li>
	 *            <li>{@code BUTTON_NEGATIVE} = No</li>
	 *            </ul>
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			HistoryManager.getInstance().reset(owner.getActivity());
		}

		// Runs for every button, so the dialog also closes after a reset.
		dialog.dismiss();
	}
}
