/*
 * Handles OK by reading the hex field into the chooser, reporting that color to the page, then
 * ending and dismissing the chooser.
 */
package unnamed;

import android.content.DialogInterface;

class ColorChooserOkListener implements DialogInterface.OnClickListener {
    final ChromiumColorChooser owner;

    ColorChooserOkListener(ChromiumColorChooser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ChromiumColorChooser.current = null;
        // Text typed without pressing Enter is applied here. Invalid text leaves the color last
        // set by the seek bars.
        owner.setColorFromHex(owner.hexEditText.getText().toString());
        owner.webContents.DidChooseColorInColorChooser(owner.color);
        owner.webContents.DidEndColorChooser();
        owner.dialog.dismiss();
    }
}
