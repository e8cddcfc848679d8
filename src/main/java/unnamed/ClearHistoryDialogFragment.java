package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Dialog to confirm deletion of the history.
 */
public class ClearHistoryDialogFragment extends BaseDialogFragment {

	/**
	 * Creates a dialog object to be displayed. Called by the framework when a
	 * new dialog is needed.
	 * 
	 * @param savedInstanceState Saved state
	 * @return the confirmation dialog
	 */
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		// One listener serves both buttons. It clears history only for the positive button and
		// dismisses the dialog for either button.
		DialogInterface.OnClickListener listener = new ClearHistoryClickListener(this);

        final OperaDialog dialog = new OperaDialog(getActivity());
        dialog.setMessageResId(ResourceIds2.dialog_clear_browsing_history_message);
        dialog.setPositiveButtonResId(ResourceIds2.ok_button, listener);
        dialog.setNegativeButtonResId(ResourceIds2.cancel_button, listener);

        return dialog;
    }
}
