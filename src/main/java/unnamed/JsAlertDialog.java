package unnamed;

/**
 * Uses JsDialog unchanged: OK, Cancel and the optional suppress checkbox.
 */
class JsAlertDialog extends JsDialog {
    public JsAlertDialog(LoadListener2 listener, boolean showSuppressCheckbox, String title, String message) {
        super(listener, showSuppressCheckbox, title, message);
    }
}
