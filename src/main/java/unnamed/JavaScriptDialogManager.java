/*
 * Routes native JavaScript dialog requests for one browser view to that view's delegate. Each
 * alert, confirm, prompt or before-unload request wraps the native callback in a new
 * DialogCallbackAdapter. That adapter later runs the callback once, with the user's answer or a
 * dismissal. The second argument to the delegate is true for alert, confirm and prompt, and false
 * for before-unload. The page URL and message are passed on, and the label argument is not.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumBrowserView;
import com.opera.android.op.OpDialogClosedCallback;
import com.opera.android.op.OpJavaScriptDialogManager;
import com.opera.android.op.WebContents;

public class JavaScriptDialogManager extends OpJavaScriptDialogManager {
    private final ChromiumBrowserView view;

    public JavaScriptDialogManager(ChromiumBrowserView browserView) {
        view = browserView;
    }

    @Override
    public void RunAlertDialog(WebContents webContents, String url,
            String label, String message, OpDialogClosedCallback callback) {
        view.getDelegate().showAlertDialog(new DialogCallbackAdapter(this, callback), true,
                url, message);
    }

    @Override
    public void RunConfirmDialog(WebContents webContents, String url,
            String label, String message, OpDialogClosedCallback callback) {
       view.getDelegate().showConfirmDialog(new DialogCallbackAdapter(this, callback), true,
                     url, message);
    }

    @Override
    public void RunPromptDialog(WebContents webContents, String url,
            String label, String message,
            String defaultResponse, OpDialogClosedCallback callback) {
        view.getDelegate().showPromptDialog(new DialogCallbackAdapter(this, callback), true,
                      url, message, defaultResponse);
    }

    /**
     * Cancels through the delegate whatever dialogs it holds for this view.
     */
    @Override
    public void CancelActiveAndPendingDialogs(WebContents webContents) {
        view.getDelegate().cancelDialogs();
    }

    @Override
    public void RunBeforeUnloadDialog(WebContents webContents, String text,
            boolean isReload, OpDialogClosedCallback callback) {
        view.getDelegate().showBeforeUnloadDialog(new DialogCallbackAdapter(this, callback), false,
                text, isReload);
    }

    /**
     * Forwards the accept flag and prompt override to the delegate's onLoadingChanged.
     */
    @Override
    public void HandleJavaScriptDialog(boolean accept, String promptOverride) {
        view.getDelegate().onLoadingChanged(accept, promptOverride);
    }
}
