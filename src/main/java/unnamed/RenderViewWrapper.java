/*
 * A render view that keeps a link to its container and replaces the base class's a() with an empty
 * body.
 */
package unnamed;

import android.content.Context;

import org.chromium.content.browser.ContentViewRenderView;

class RenderViewWrapper extends ContentViewRenderView {

    final BrowserContainerView container;

    RenderViewWrapper(BrowserContainerView c, Context context) {
        super(context);
        container = c;
    }

    @Override
    protected void a() {
    }
}
