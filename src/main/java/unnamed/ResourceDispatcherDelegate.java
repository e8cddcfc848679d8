/*
 * Answers native resource dispatcher requests. It registers itself with the browser context on
 * construction, hands external protocol schemes to UriIntentHandler, and builds authentication
 * dialogs.
 */
package unnamed;

import com.opera.android.op.OpAuthenticationDialogDelegate;
import com.opera.android.op.OpResourceDispatcherHostDelegate;
import com.opera.android.op.OpTab;
import com.opera.android.op.ShellBrowserContext;
import com.opera.android.op.URLRequest;

public class ResourceDispatcherDelegate extends OpResourceDispatcherHostDelegate {
    OpTab tab;

    public ResourceDispatcherDelegate() {
        ShellBrowserContext.OnResourceDispatcherHostDelegateCreated(this);
    }

    @Override
    public boolean HandleExternalProtocol(String scheme) {
        return UriIntentHandler.handleUrl(scheme);
    }

    @Override
    public OpAuthenticationDialogDelegate CreateAuthenticationDialog(
            String text, String realm, URLRequest request) {
        // Only the delegate is returned; the dialog object stays reachable because the delegate
        // was given it.
        return (new AuthenticationDialogImpl(this, text, realm, request)).delegate;
    }
}
