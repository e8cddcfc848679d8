/*
 * Acts on the answer to the hung-renderer dialog. A positive answer kills the renderer process and
 * a negative one waits longer. Either way, the owner's dialog field is cleared so a later hang can
 * prompt again.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumBrowserView;

import java.util.Iterator;

class RendererUnresponsiveListener implements ConfirmCallback {
    final ChromiumBrowserDelegate owner;

    RendererUnresponsiveListener(ChromiumBrowserDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ConfirmResult result) {
        if (result == ConfirmResult.POSITIVE) {
            ChromiumBrowserView.setRendererKilled(owner.browserView, true);
            // Every open view whose render view host shares the process is marked hung before the
            // kill.
            Iterator<ChromiumBrowserView> views = BrowserContainerView.instance.getChromiumBrowserViews().iterator();
            while (views.hasNext()) {
                ChromiumBrowserView view = views.next();
                if (ChromiumBrowserView.getRenderViewHost(owner.browserView).SameProcess(ChromiumBrowserView.getRenderViewHost(view)))
                    ChromiumBrowserView.setRendererHung(view, true);
            }
            ChromiumBrowserView.getRenderViewHost(owner.browserView).KillProcess(true);
        } else {
            // Any result other than positive restarts the hang timeout.
            ChromiumBrowserView.getRenderViewHost(owner.browserView).RestartHangMonitorTimeout();
        }
        owner.dialog = null;
    }
}
