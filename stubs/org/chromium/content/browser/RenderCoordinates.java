// Stand-in for Chromium's org.chromium.content.browser.RenderCoordinates (Chromium is not available
// here): scroll and size of the page in its ContentView, in pixels. The meanings of the short names
// are guesses from the callers: b() scroll x, c() scroll y, i() largest scroll y, m() content height.
package org.chromium.content.browser;

public class RenderCoordinates {
    private final ContentViewCore core;

    RenderCoordinates(ContentViewCore core) {
        this.core = core;
    }

    public float b() {
        return core.view.getScrollX();
    }

    public float c() {
        return core.view.getScrollY();
    }

    public float i() {
        return core.view.maxScroll();
    }

    public int m() {
        return core.view.contentHeight();
    }
}
