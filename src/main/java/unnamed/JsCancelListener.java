/*
 * Reports a back-press cancel of a JavaScript dialog to its owner as a dismissal with suppress set
 * to false.
 */
package unnamed;

import android.content.DialogInterface;

class JsCancelListener implements DialogInterface.OnCancelListener {
    final JsDialog owner;

    JsCancelListener(JsDialog owner) {
        this.owner = owner;
    }

    // This happens when hitting the 'Back' button.
    @Override
    public void onCancel(DialogInterface dialog) {
        owner.notifyDismissed(false);
    }
}
