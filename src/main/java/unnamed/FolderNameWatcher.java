/*
 * Keeps the create-folder dialog's positive button enabled only while the typed name passes the
 * fragment's isValidName and matches no listed entry name.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class FolderNameWatcher implements TextWatcher {

    final FolderBrowserFragment owner;
    final OperaDialog dialog;

    FolderNameWatcher(FolderBrowserFragment folderbrowserfragment, OperaDialog operadialog) {
        owner = folderbrowserfragment;
        dialog = operadialog;
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        String s = charsequence.toString();
        boolean flag;
        // For example, typing the name of an existing child disables OK even when isValidName
        // accepts it.
        if (owner.isValidName(s) && owner.adapter.findByName(s) == null)
            flag = true;
        else
            flag = false;
        dialog.setPositiveEnabled(flag);
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void afterTextChanged(Editable editable) {
    }
}
