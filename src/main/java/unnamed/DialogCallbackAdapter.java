/*
 * Turns a dialog's outcome into exactly one call on the native closed-callback.
 */
package unnamed;

import com.opera.android.op.OpDialogClosedCallback;

public class DialogCallbackAdapter implements DialogResultListener {
    private final OpDialogClosedCallback callback;
    private final JavaScriptDialogSuppressor controller;
    final JavaScriptDialogManager owner;

    public DialogCallbackAdapter(
            JavaScriptDialogManager manager, OpDialogClosedCallback callback) {
        owner = manager;
        controller = new JavaScriptDialogSuppressor(manager);
        this.callback = callback;
    }

    /**
     * An answer applies the suppression choice first, then reports success with the entered text.
     */
    @Override
    public void onResult(String text, boolean setSuppress) {
        controller.setSuppressMessages(setSuppress);
        callback.Run(true, text);
    }

    @Override
    public void onDismissed(boolean suppress) {
        callback.Run(false, "");
    }
}
