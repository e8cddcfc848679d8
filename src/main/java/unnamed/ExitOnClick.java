/*
 * Dialog click listener that ends the whole process with status 0, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

class ExitOnClick implements DialogInterface.OnClickListener {
    final BrowserActivity browser;

    ExitOnClick(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
