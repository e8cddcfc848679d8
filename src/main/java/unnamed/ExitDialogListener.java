/*
 * Ends the whole process with status 0 when the error dialog's button is pressed; the dialog
 * arguments are ignored.
 */
package unnamed;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final BaseStartActivity activity;

    ExitDialogListener(BaseStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }

}
