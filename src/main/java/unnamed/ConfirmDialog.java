package unnamed;

/**
 * Uses JsDialog unchanged: OK, Cancel and the optional suppress checkbox.
 */
class ConfirmDialog extends JsDialog {
    public ConfirmDialog(LoadListener2 listener,
                         boolean showSuppressCheckbox, String title, String message) {
        super(listener, showSuppressCheckbox, title, message);
    }
}
