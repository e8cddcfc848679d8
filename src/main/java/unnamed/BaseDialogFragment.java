package unnamed;

import android.support.v4.app.DialogFragment;

/**
 * Base of the dialogs shown as fragments (confirmations, choice lists, the folder picker).
 */
public class BaseDialogFragment extends DialogFragment {
}
