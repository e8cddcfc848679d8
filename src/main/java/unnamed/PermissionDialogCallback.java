/*
 * Relays the user's answer to an engine permission prompt. allow maps to Allow, deny to Disallow,
 * and ignore to Cancel, which closes the request without a yes or no. Each passes the owner view's
 * render view host, read when the user answers.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumBrowserView;
import com.opera.android.op.OpPermissionDialogDelegate;

class PermissionDialogCallback implements PermissionCallback {
    final ChromiumBrowserDelegate owner;
    final OpPermissionDialogDelegate permissionDelegate;

    PermissionDialogCallback(ChromiumBrowserDelegate owner, OpPermissionDialogDelegate permissionDelegate) {
        this.owner = owner;
        this.permissionDelegate = permissionDelegate;
    }

    @Override
    public void allow() {
        permissionDelegate.Allow(ChromiumBrowserView.getRenderViewHost(owner.browserView));
    }

    @Override
    public void deny() {
        permissionDelegate.Disallow(ChromiumBrowserView.getRenderViewHost(owner.browserView));
    }

    @Override
    public void ignore() {
       permissionDelegate.Cancel(ChromiumBrowserView.getRenderViewHost(owner.browserView));
    }
}
