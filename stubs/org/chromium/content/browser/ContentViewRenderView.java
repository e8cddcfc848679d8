// Stand-in for Chromium's org.chromium.content.browser.ContentViewRenderView (Chromium is not
// available here): the compositor surface. Here every page draws itself in its ContentView, so this
// view only keeps which page is current; it has no frames to size and no video overlay.
// a(window) = onNativeLibraryLoaded, after which it is ready to render: a() = onReadyToRender.
package org.chromium.content.browser;

import android.content.Context;
import android.widget.FrameLayout;

import org.chromium.ui.base.WindowAndroid;

/**
 * Unlike Chromium's, a(window) creates no native compositor or surface: it only stores the window
 * and calls a() at once.
 */
public class ContentViewRenderView extends FrameLayout {
    private WindowAndroid window;
    private ContentViewCore current;

    public ContentViewRenderView(Context context) {
        super(context);
    }

    public void a(WindowAndroid window) {
        this.window = window;
        a();
    }

    protected void a() {
    }

    public void setCurrentContentViewCore(ContentViewCore core) {
        current = core;
    }

    public void setOverlayVideoMode(boolean enabled) {
    }

    public void setSize(int width, int height) {
    }
}
