/*
 * Builds a dialog with one button from two string resource ids. The same object listens to the OK
 * button, which only dismisses the dialog. setDialogText replaces the message with given text, and
 * cancelling does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog telling the result of an operation: a title, a message and OK.
 */
public class ResultMessage implements DialogFactory, DialogInterface.OnClickListener {
    private final int titleId;
    private final int messageId;

    public ResultMessage(int titleId, int messageId) {
        this.titleId = titleId;
        this.messageId = messageId;
    }

    @Override
    public Dialog createDialog(Context context) {
        OperaDialog dialog = new OperaDialog(context);
        dialog.setTitle(titleId);
        // The message comes from a resource id here, whereas setDialogText takes text that has
        // already been resolved.
        dialog.setMessageResId(messageId);
        dialog.setPositiveButtonResId(ResourceIds2.ok_button, this);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void setDialogText(Dialog dialog, String text) {
        ((OperaDialog) dialog).setMessage(text);
    }

    @Override
    public void onCancelled() {
    }
}
