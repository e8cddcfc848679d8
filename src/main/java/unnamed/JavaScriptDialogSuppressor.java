/*
 * Forwards a suppression flag to the native dialog manager's SetSuppressMessages and keeps no
 * other state.
 */
package unnamed;

public class JavaScriptDialogSuppressor {
    final JavaScriptDialogManager manager;

    public JavaScriptDialogSuppressor(JavaScriptDialogManager manager) {
        this.manager = manager;
    }

    public void setSuppressMessages(boolean suppress) {
        manager.SetSuppressMessages(suppress);
    }
}
