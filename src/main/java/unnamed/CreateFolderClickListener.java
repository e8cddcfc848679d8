/*
 * Handles both buttons of the create-folder dialog. On the positive button it asks the owning
 * fragment to create a folder named by the typed text.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

class CreateFolderClickListener
    implements android.content.DialogInterface.OnClickListener {

    final FolderBrowserFragment owner;
    final EditText input;

    CreateFolderClickListener(FolderBrowserFragment folderbrowserfragment, EditText edittext) {
        owner = folderbrowserfragment;
        input = edittext;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE. The negative button shares this listener and only
        // dismisses.
        if (i == -1)
            owner.createFolder(input.getText().toString());
        dialoginterface.dismiss();
    }
}
