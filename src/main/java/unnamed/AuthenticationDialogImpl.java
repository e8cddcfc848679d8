/*
 * Builds the native authentication dialog for a request. The constructor puts the prompt text,
 * realm and an AuthResponder into an AuthDialogFactory, wraps that in an AuthDialogDelegate, and
 * installs the delegate on this native dialog.
 */
package unnamed;

import com.opera.android.op.OpAuthenticationDialog;
import com.opera.android.op.OpAuthenticationDialogDelegate;
import com.opera.android.op.URLRequest;

class AuthenticationDialogImpl extends OpAuthenticationDialog {
    final ResourceDispatcherDelegate owner;
    final OpAuthenticationDialogDelegate delegate;

    AuthenticationDialogImpl(
             ResourceDispatcherDelegate owner, String text, String realm,
             URLRequest request) {
        super();
        this.owner = owner;
        AuthDialogFactory factory = new AuthDialogFactory(
                text, realm, null, new AuthResponder(this, owner), false);
        this.delegate = new AuthDialogDelegate(owner, request, this, factory);
        // The delegate field is set before this call, so the object installed here is the same one
        // ResourceDispatcherDelegate returns.
        this.SetDelegate(this.delegate);
    }
}
