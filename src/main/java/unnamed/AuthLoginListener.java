/*
 * Handles the login button. It reads the typed username and password, submits them to the owner's
 * callback, stores them under the owner's host when the save box is checked, and dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

class AuthLoginListener implements DialogInterface.OnClickListener {
    final AuthDialogFactory owner;
    final EditText usernameEdit;
    final EditText passwordEdit;
    final CheckBox saveCheckBox;
    

    AuthLoginListener(AuthDialogFactory owner, EditText usernameEdit, EditText passwordEdit, CheckBox saveCheckBox) {
        this.owner = owner;
        this.usernameEdit = usernameEdit;
        this.passwordEdit = passwordEdit;
        this.saveCheckBox = saveCheckBox;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String username = usernameEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                // Submission happens before saving, so the callback receives the credentials even
                // when they are not stored. Empty fields are passed as empty strings.
                owner.callback.submit(username, password);
                if (saveCheckBox.isChecked()) {
                    AuthManager.setCredentials(owner.host, username, password);
                }
                dialog.dismiss();
    }
}
