/*
 * Relays the user's answer to an engine multiple-choice prompt. select passes the chosen string
 * and cancel declines. Each passes the owner view's render view host, which is read when the user
 * answers, not when the prompt was built.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumBrowserView;
import com.opera.android.op.OpMultipleChoiceDialogDelegate;

class MultipleChoiceCallback implements ChoiceCallback {
    final ChromiumBrowserDelegate owner;
    final OpMultipleChoiceDialogDelegate choiceDelegate;

    MultipleChoiceCallback(ChromiumBrowserDelegate owner, OpMultipleChoiceDialogDelegate choiceDelegate) {
        this.owner = owner;
        this.choiceDelegate = choiceDelegate;
    }

    @Override
    public void select(String url) {
        choiceDelegate.Selected(ChromiumBrowserView.getRenderViewHost(owner.browserView), url);
    }

    @Override
    public void cancel() {
        choiceDelegate.Cancel(ChromiumBrowserView.getRenderViewHost(owner.browserView));
    }
}
