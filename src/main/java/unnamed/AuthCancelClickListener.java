/*
 * Handles the cancel button of the authentication dialog. It reports a cancel through the
 * factory's onCancelled() and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class AuthCancelClickListener implements DialogInterface.OnClickListener {
    final AuthDialogFactory owner;

    AuthCancelClickListener(AuthDialogFactory owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onCancelled();
        dialog.dismiss();
    }
}
