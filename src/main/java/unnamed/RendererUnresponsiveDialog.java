/*
 * Builds the hung-renderer confirmation dialog with the page's host in its message. It records the
 * built dialog in the owner's dialog field so that RendererResponsive can dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.getgamebeta.browser.R;

class RendererUnresponsiveDialog extends ConfirmDialogFactory {
    final ChromiumBrowserDelegate owner;
    final String hostName;

    RendererUnresponsiveDialog(ChromiumBrowserDelegate owner, int message, int yes, int no, ConfirmCallback callback, String hostName) {
        super(message, yes, no, callback);
        this.owner = owner;
        this.hostName = hostName;
    }

    @Override
    public Dialog createDialog(Context context) {
        OperaDialog dialog = (OperaDialog) super.createDialog(context);
        // The base message is set again with hostName as its format argument.
        dialog.setMessage(context.getString(R.string.renderer_unresponsive_dialog_message, hostName));
        // Storing the dialog here is what stops RendererUnresponsive from queuing a duplicate.
        return owner.dialog = dialog;
    }
}
