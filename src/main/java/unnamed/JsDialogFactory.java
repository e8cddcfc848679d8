/*
 * Each method wraps its arguments in one concrete dialog class and returns it as a DialogFactory,
 * so callers choose the kind by the method they call. listener and showSuppressCheckbox are passed
 * straight through in every case.
 */
package unnamed;

/**
 * Factory methods for JavaScript dialogs.
 */
public class JsDialogFactory {
    /**
     * A confirm keeps plain JsDialog behaviour: OK and Cancel.
     */
    public static DialogFactory createConfirmDialog(DialogResultListener listener,
                                                    boolean showSuppressCheckbox, String title, String message) {
        return new ConfirmDialog(listener, showSuppressCheckbox, title, message);
    }

    /**
     * The only factory that takes a default prompt; title, message and defaultPrompt go to
     * TripleButtonDialog unchanged.
     */
    public static DialogFactory createTripleButtonDialog(DialogResultListener listener,
                                                         boolean showSuppressCheckbox, String title, String message, String defaultPrompt) {
        return new TripleButtonDialog(listener, showSuppressCheckbox, title, message, defaultPrompt);
    }

    /**
     * JsAlertDialog hides the negative button, so only OK remains.
     */
    public static DialogFactory createAlertDialog(DialogResultListener listener,
                                                  boolean showSuppressCheckbox, String title, String message) {
        return new JsAlertDialog(listener, showSuppressCheckbox, title, message);
    }

    /**
     * The title passed is empty because BeforeUnloadDialog sets its own title in setupView.
     */
    public static DialogFactory createBeforeUnloadDialog(DialogResultListener listener,
                                                         boolean showSuppressCheckbox, String message, boolean isReload) {
        // isReload is passed on to BeforeUnloadDialog, and message stays the dialog's body.
        return new BeforeUnloadDialog(listener, showSuppressCheckbox, "", message, isReload);
    }
}
