/*
 * Runs on any dismissal of a ChoiceDialog and clears both its dialog field and the static
 * instance, so show and dismiss see nothing open.
 */
package unnamed;

import android.content.DialogInterface;

class ChoiceDialogDismissListener implements DialogInterface.OnDismissListener {

    final ChoiceDialog outer;

    ChoiceDialogDismissListener(ChoiceDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        outer.dialog = null;
        ChoiceDialog.instance = null;
    }
}
