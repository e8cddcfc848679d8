package unnamed;

import com.opera.android.op.OpDialogClosedCallback;

public class DialogCallbackAdapter implements LoadListener2 {
    private final OpDialogClosedCallback callback;
    private final JavaScriptDialogSuppressor controller;
    final JavaScriptDialogManager owner;

    public DialogCallbackAdapter(
            JavaScriptDialogManager manager, OpDialogClosedCallback callback) {
        owner = manager;
        controller = new JavaScriptDialogSuppressor(manager);
        this.callback = callback;
    }

    @Override
    public void onLoadingStateChanged(String text, boolean setSuppress) {
        controller.setSuppressMessages(setSuppress);
        callback.Run(true, text);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        callback.Run(false, "");
    }
}
