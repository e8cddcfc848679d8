/*
 * Shared by both buttons of the confirm dialog: only the positive button runs the dialog's
 * callback, and either button dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class OpenInNewTabClickListener
        implements DialogInterface.OnClickListener {
    final OpenInNewTabDialog owner;

    OpenInNewTabClickListener(OpenInNewTabDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            owner.callback.run();
        }
        dialog.dismiss();
    }
}
