/*
 * Adapts a native OpCallback into a CompletionHandler: each run calls onComplete once, without
 * looking at the arguments it receives.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumBrowserView;
import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallback;

public class CompletionCallback extends OpCallback {
    final CompletionHandler callback;
    final ChromiumBrowserView view;

    public CompletionCallback(ChromiumBrowserView v, CompletionHandler cb) {
        view = v;
        callback = cb;
    }

    @Override
    public void Run(OpArguments args) {
        callback.onComplete();
    }
}
