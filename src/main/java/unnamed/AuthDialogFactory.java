/*
 * Builds the HTTP authentication dialog and routes its outcomes to an AuthCallback. createDialog
 * inflates the layout into an OperaDialog, and populateDialog fills in host and realm, prefills
 * credentials and wires the listeners. The login button goes to AuthLoginListener, which submits
 * and may store the credentials. The cancel button, a back press and setDialogText all end in
 * onCancelled(), which calls callback.cancel(). populateDialog reads savePassword once, so the
 * flag must be set before createDialog to affect the checkbox.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Dialog factory for HTTP authentication requests.
 */
public class AuthDialogFactory implements DialogFactory {
    /**
     * AuthLoginListener also reads this as the key under which credentials are stored.
     */
    final String host;
    private final String realm;
    private final String fallbackUsername;
    /**
     * Shared with AuthLoginListener, which calls submit on it directly.
     */
    final AuthCallback callback;
    /**
     * When true, the save-password checkbox is unchecked and hidden. AuthDialogDelegate sets it
     * from private browsing mode.
     */
    private boolean savePassword;

    private final Dialog dialog;

    public AuthDialogFactory(String host, String realm, String fallbackUsername,
                             AuthCallback callback, boolean savePassword) {
        this.dialog = null;
        this.host = host;
        this.realm = realm;
        this.fallbackUsername = fallbackUsername;
        this.callback = callback;
        this.savePassword = savePassword;
    }

    @Override
    public void onCancelled() {
        callback.cancel();
    }

    /**
     * The caption is ignored, and the callback hears a cancel through onCancelled().
     */
    @Override
    public void setDialogText(Dialog dialogInterface, String caption) {
        onCancelled();
    }

    @Override
    public Dialog createDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup content = (ViewGroup) inflater.inflate(LayoutIds.authentication_dialog, null);
        OperaDialog opera_dialog = new OperaDialog(context);

        populateDialog(opera_dialog, content);
        return opera_dialog;
    }

    /**
     * Besides updating the flag for later populateDialog calls, this mirrors the change onto the
     * checkbox when a dialog is held: true unchecks and hides it, and false shows it again.
     */
    public void setSavePassword(boolean savePassword) {
        this.savePassword = savePassword;
        if (dialog != null) {
            CheckBox checkBox = (CheckBox) dialog.findViewById(ResourceIds.authentication_save_password);
            if (this.savePassword) {
                checkBox.setChecked(false);
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }
        }
    }

    private static void setTextOf(ViewGroup mRootView, int viewId, String text) {
        TextView textView = (TextView) mRootView.findViewById(viewId);
        textView.setText(text);
    }

    private void populateDialog(OperaDialog opera__dialog, ViewGroup content) {
        setTextOf(content, ResourceIds.authentication_host, host);
        setTextOf(content, ResourceIds.authentication_realm, realm);

        CheckBox saveCheckBox = (CheckBox) content.findViewById(ResourceIds.authentication_save_password);

        opera__dialog.setCustomView(content);
        opera__dialog.setTitle(ResourceIds2.authentication_dialog_title);
        opera__dialog.setOnCancelListener(new AuthCancelListener(this));
        opera__dialog.setCanceledOnTouchOutside(false);

        if (savePassword) {
            saveCheckBox.setChecked(false);
            saveCheckBox.setVisibility(View.GONE);
        }

        final EditText usernameEdit = (EditText) content.findViewById(ResourceIds.authentication_username);
        final EditText passwordEdit = (EditText) content.findViewById(ResourceIds.authentication_password);
        passwordEdit.setTypeface(Typeface.DEFAULT);

        opera__dialog.setPositiveButtonResId(
                ResourceIds2.login_button, new AuthLoginListener(this, usernameEdit, passwordEdit, saveCheckBox));
        opera__dialog.setNegativeButtonResId(ResourceIds2.cancel_button, new AuthCancelClickListener(this));

        Credentials credentials = AuthManager.getCredentials(host);

        // Stored credentials take precedence over fallbackUsername only when they are complete. In
        // that case they fill both fields and pre-check the save box, so a later login stores them
        // again. Without complete credentials only the username is prefilled, and a null fallback
        // leaves both fields empty.
        if (credentials != null && !credentials.isIncomplete()) {
            usernameEdit.setText(credentials.username);
            passwordEdit.setText(credentials.password);
            saveCheckBox.setChecked(true);
        } else if (fallbackUsername != null) {
            usernameEdit.setText(fallbackUsername);
        }

        opera__dialog.disableInvisibleFocus();
    }
}
