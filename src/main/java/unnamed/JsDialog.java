/*
 * Base factory for JavaScript dialogs, reporting outcomes to a DialogResultListener. createDialog
 * inflates the content and wraps it in a JsDialogView. That view's onCreate installs the content
 * and then calls setupView, so view lookups in setupView work only from that point on. Subclasses
 * override setupView and call super first. Results flow back through notifyResult, used by the
 * positive button and setDialogText, and through notifyDismissed, used by a back press and
 * onCancelled.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Dialog factory for displaying JavaScript dialogs.
 */
public class JsDialog implements DialogFactory {
    private final DialogResultListener listener;
    private final boolean showSuppressCheckbox;
    private final String title;
    private final String message;

    JsDialog(DialogResultListener listener, boolean showSuppressCheckbox, String title, String message) {
        this.listener = listener;
        this.showSuppressCheckbox = showSuppressCheckbox;
        this.title = title;
        this.message = message;
    }

    /**
     * The dialog's result text and suppress choice are passed to onResult.
     */
    void notifyResult(String result, boolean suppress) {
        this.listener.onResult(result, suppress);
    }

    void notifyDismissed(boolean suppress) {
        this.listener.onDismissed(suppress);
    }

    @Override
    public Dialog createDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup content = (ViewGroup) inflater.inflate(LayoutIds.js_dialog_content, null);
        OperaDialog jsDialog = new JsDialogView(this, context, content);
        // An outside touch does not dismiss the dialog. A back press goes to JsCancelListener,
        // which reports a dismissal.
        jsDialog.setCanceledOnTouchOutside(false);

        jsDialog.setOnCancelListener(new JsCancelListener(this));
        return jsDialog;
    }

    public void setupView(OperaDialog dialog) {
        // Title
        dialog.setTitle(title);

        // Message
        ((TextView) dialog.findViewById(ResourceIds.js_dialog_text_message)).setText(message);

        // OK and Cancel buttons
        dialog.setPositiveButtonResId(ResourceIds2.ok_button, new JsPositiveListener(this, dialog));
        // The negative listener is installed here, but the alert subclass hides this button after
        // setupView runs.
        dialog.setNegativeButtonResId(ResourceIds2.cancel_button, new JsCancelButtonListener(this, dialog));

        // Show the suppressCheckbox
        dialog.findViewById(ResourceIds.js_dialog_checkbox_suppress_dialogs).setVisibility(showSuppressCheckbox ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancelled() {
        notifyDismissed(false);
    }

    @Override
    public void setDialogText(Dialog dialogInterface, String caption) {
        // Unlike the positive button, this path does not read the suppress checkbox and always
        // reports false.
        notifyResult(caption, false);
        dialogInterface.dismiss();
    }
}
