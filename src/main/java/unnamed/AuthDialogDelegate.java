/*
 * Connects a native authentication request to the UI. SetOwner records the owning tab on the
 * shared ResourceDispatcherDelegate. When the dialog is shown, OnShow sets the factory's save flag
 * from that tab's browsing mode before queuing the factory on the EventBus. On cancel, OnCancelled
 * clears the tab's pending request and posts the factory in a TabDataHolder.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumBrowserView;
import com.opera.android.op.OpAuthenticationDialog;
import com.opera.android.op.OpAuthenticationDialogDelegate;
import com.opera.android.op.OpTab;
import com.opera.android.op.URLRequest;

/**
 * A delegate notifying the UI when the authentication dialog is shown or cancelled.
 */
class AuthDialogDelegate extends OpAuthenticationDialogDelegate {
    final ResourceDispatcherDelegate owner;
    private final AuthDialogFactory dialogHandler;

    public AuthDialogDelegate(ResourceDispatcherDelegate resource, URLRequest request,
            OpAuthenticationDialog op_dialog, AuthDialogFactory dialog) {
        super(request, op_dialog);
        owner = resource;
        dialogHandler = dialog;
    }

    @Override
    public void SetOwner(OpTab owner_tab) {
        owner.tab = owner_tab;
    }

    @Override
    public void OnShow() {
        if (owner.tab != null) {
            // The flag is true in private mode, which makes populateDialog uncheck and hide the
            // save-password checkbox.
            dialogHandler.setSavePassword(ChromiumBrowserView.fromTab(owner.tab).getMode() == BrowsingMode.Private);
        }

        EventBus.post(new QueueDialogEvent(dialogHandler, null));
    }

    @Override
    public void OnCancelled() {
        // Clear the pending authentication request on the owning tab.
        if (owner.tab != null) {
            owner.tab.ClearAuthenticationDialogRequest();
        }
        EventBus.post(new TabDataHolder(dialogHandler));
    }
}
