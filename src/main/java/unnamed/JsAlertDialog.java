/*
 * A JavaScript alert. The base setup runs first, then the cancel button is hidden so only the
 * positive button remains.
 */
package unnamed;

import android.view.View;

class JsAlertDialog extends JsDialog {
    public JsAlertDialog(DialogResultListener listener, boolean showSuppressCheckbox, String title, String message) {
        super(listener, showSuppressCheckbox, title, message);
    }

    @Override
    public void setupView(OperaDialog dialog) {
        super.setupView(dialog);
        dialog.findViewById(ResourceIds.opera_dialog_button_negative).setVisibility(View.GONE);
    }
}
