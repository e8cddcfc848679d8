/*
 * A JavaScript confirm dialog that uses JsDialog's setup and result reporting unchanged.
 */
package unnamed;

class ConfirmDialog extends JsDialog {
    public ConfirmDialog(DialogResultListener listener,
                         boolean showSuppressCheckbox, String title, String message) {
        super(listener, showSuppressCheckbox, title, message);
    }
}
