/*
 * Builds a confirmation dialog from string resource ids and reports one ConfirmResult to its
 * callback. Both buttons share one ConfirmClickListener, which tells them apart by button id.
 * onCancelled yields CANCELLED, and setDialogText reports POSITIVE and dismisses the dialog,
 * ignoring the caption.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class ConfirmDialogFactory implements DialogFactory {
    private final int titleId;
    private final int messageId;
    private final int positiveTextId;
    private final int negativeTextId;
    final ConfirmCallback callback;

    public ConfirmDialogFactory(int messageId, int positiveTextId, int negativeTextId, ConfirmCallback callback) {
        // A titleId of 0 means no title, because createDialog skips setTitle for that value.
        this(0, messageId, positiveTextId, negativeTextId, callback);
    }

    public ConfirmDialogFactory(int titleId, int messageId, int positiveTextId, int negativeTextId, ConfirmCallback callback) {
        this.titleId = titleId;
        this.messageId = messageId;
        this.positiveTextId = positiveTextId;
        this.negativeTextId = negativeTextId;
        this.callback = callback;
    }

    @Override
    public Dialog createDialog(Context context) {
        OperaDialog opera_dialog = new OperaDialog(context);

        if (titleId != 0)
            opera_dialog.setTitle(titleId);
        opera_dialog.setMessageResId(messageId);
        // An outside touch does not cancel the dialog, so results come from the buttons,
        // onCancelled or setDialogText.
        opera_dialog.setCanceledOnTouchOutside(false);

        ConfirmClickListener clickListener = new ConfirmClickListener(this);

        opera_dialog.setPositiveButtonResId(positiveTextId, clickListener);
        opera_dialog.setNegativeButtonResId(negativeTextId, clickListener);

        return opera_dialog;
    }

    @Override
    public void onCancelled() {
        callback.onResult(ConfirmResult.CANCELLED);
    }

    @Override
    public void setDialogText(Dialog dialogInterface, String caption) {
        callback.onResult(ConfirmResult.POSITIVE);
        dialogInterface.dismiss();
    }
}
