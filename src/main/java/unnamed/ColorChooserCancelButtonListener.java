/*
 * Handles the dialog's Cancel button: it clears the shared current chooser, tells the page the
 * chooser ended without a chosen color, and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class ColorChooserCancelButtonListener implements DialogInterface.OnClickListener {
    final ChromiumColorChooser owner;

    ColorChooserCancelButtonListener(ChromiumColorChooser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ChromiumColorChooser.current = null;
        owner.webContents.DidEndColorChooser();
        owner.dialog.dismiss();
    }
}
