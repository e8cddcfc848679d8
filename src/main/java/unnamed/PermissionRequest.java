/*
 * Builds the permission prompt and also listens to its buttons. createDialog formats the message
 * with the origin and sends both buttons to this object. onClick may save the origin into the
 * chosen settings list, then tells the callback and dismisses the dialog. onCancelled reports
 * ignore. allowList and denyList are settings keys, read and written through SettingsManager.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * Asks whether an origin may use a permission. With lists, the answer can be remembered for the
 * origin in the allow or deny list.
 */
class PermissionRequest implements DialogFactory, DialogInterface.OnClickListener {
    private final int titleId;
    private final int messageId;
    private final String origin;
    private final String allowList;
    private final String denyList;
    private final PermissionCallback callback;

    PermissionRequest(int titleId, int messageId, String origin, String allowList, String denyList, PermissionCallback callback) {
        this.titleId = titleId;
        this.messageId = messageId;
        this.origin = origin;
        this.allowList = allowList;
        this.denyList = denyList;
        this.callback = callback;
    }

    @Override
    public Dialog createDialog(Context context) {
        OperaDialog dialog = new OperaDialog(context);
        dialog.setTitle(titleId);
        dialog.setMessage(context.getString(messageId, origin));
        if (allowList != null) {
            // When an allow list key is given, setRememberChoice is called with false; otherwise
            // the dialog's own setting is left as it is.
            dialog.setRememberChoice(false);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButtonResId(ResourceIds2.allow_button, this);
        dialog.setNegativeButtonResId(ResourceIds2.deny_button, this);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than the positive one, the negative one included, counts as deny.
        boolean allow = which == DialogInterface.BUTTON_POSITIVE;
        String list = allow ? allowList : denyList;
        // The origin is remembered only when that answer's list key exists and the box is checked;
        // the dialog must be an OperaDialog or the cast throws.
        if (list != null && ((OperaDialog) dialog).isRememberChecked()) {
            SettingsManager2 settings = SettingsManager.getInstance();
            // A copy of the stored set is changed and written back; adding an origin that is
            // already there leaves the set as it was.
            Set<String> origins = new HashSet<String>((Set<String>) settings.getStringSet(list));
            origins.add(origin);
            settings.setStringSet(list, origins);
        }
        // The callback hears the answer only after the settings are saved, and the dialog is
        // dismissed last.
        if (allow) {
            callback.allow();
        } else {
            callback.deny();
        }
        dialog.dismiss();
    }

    @Override
    public void setDialogText(Dialog dialog, String text) {
        ((OperaDialog) dialog).setMessage(text);
    }

    @Override
    public void onCancelled() {
        callback.ignore();
    }
}
