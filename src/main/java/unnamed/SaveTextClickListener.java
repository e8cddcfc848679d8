/*
 * Dialog listener that, on the positive button (-1), adds a search engine from the text field's
 * contents and the captured URL, then dismisses the dialog whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

class SaveTextClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity browser;
    final String url;
    final EditText input;

    SaveTextClickListener(BrowserActivity browser, String url, EditText input) {
        this.browser = browser;
        this.url = url;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            SearchEngineManager.getInstance().addEngine(input.getText().toString(), url);
        }
        dialog.dismiss();
    }
}
