/*
 * DialogFactory for a fixed message dialog whose title and text both come from resource ids. The
 * OK button has a null listener, so tapping it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * A message dialog with a title and an OK button.
 */
class DialogInfo implements DialogFactory {
    private final int titleId;
    private final int messageId;

    DialogInfo(int titleId, int messageId) {
        this.titleId = titleId;
        this.messageId = messageId;
    }

    @Override
    public Dialog createDialog(Context context) {
        return new AlertDialog.Builder(context).setTitle(titleId).setMessage(messageId)
                .setPositiveButton(ResourceIds2.ok_button, null).create();
    }

    @Override
    public void setDialogText(Dialog dialog, String text) {
        // Text updates are not shown; the dialog is closed instead.
        dialog.dismiss();
    }

    /**
     * Cancelling needs no cleanup here.
     */
    @Override
    public void onCancelled() {
    }
}
