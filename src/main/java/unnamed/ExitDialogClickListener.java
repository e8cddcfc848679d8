/*
 * Click listener for the exit dialog's buttons, acting on the BrowserActivity it holds: it either
 * exits or resumes start-up.
 */
package unnamed;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity browser;

    ExitDialogClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The positive button (-1) pauses all downloads before exiting; any other button continues
        // init. The dialog is dismissed either way.
        if (which == -1) {
            // pauseAll pauses only downloads in the IN_PROGRESS state; others are untouched.
            DownloadRegistry.getInstance().pauseAll();
            browser.exitActivity(true);
        } else {
            browser.onFinishInit();
        }
        dialog.dismiss();
    }
}
