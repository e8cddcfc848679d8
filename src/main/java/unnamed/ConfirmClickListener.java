/*
 * Shared by both buttons of a confirmation dialog. It reports POSITIVE for the positive button and
 * NEGATIVE for any other button, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialogFactory owner;
    
    ConfirmClickListener(ConfirmDialogFactory owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.callback.onResult(which == DialogInterface.BUTTON_POSITIVE
                                       ? ConfirmResult.POSITIVE : ConfirmResult.NEGATIVE);
        dialog.dismiss();
    }
}
