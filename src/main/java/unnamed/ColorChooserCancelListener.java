/*
 * Runs when the dialog is cancelled, for example by a touch outside it. It clears the current
 * chooser and reports the end without a chosen color.
 */
package unnamed;

import android.content.DialogInterface;

class ColorChooserCancelListener implements DialogInterface.OnCancelListener {
    final ChromiumColorChooser owner;

    ColorChooserCancelListener(ChromiumColorChooser owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        ChromiumColorChooser.current = null;
        owner.webContents.DidEndColorChooser();
    }
}
