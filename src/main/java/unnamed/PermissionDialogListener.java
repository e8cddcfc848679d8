/*
 * Dialog listener that always dismisses the dialog and, only for the positive button (-1), opens
 * the market page for this app's package.
 */
package unnamed;

import android.content.DialogInterface;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    final BrowserActivity browser;

    PermissionDialogListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == -1) {
            MarketLauncher.openMarket(browser, browser.getPackageName(), null);
        }
    }
}
