/*
 * Reports gesture updates from Chromium to the tab's delegate as a scale change, read from the
 * content view core's render coordinates.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumBrowserView;

import org.chromium.content.browser.RenderCoordinates;
import org.chromium.content_public.browser.GestureStateListener;

public class GestureStateObserver extends GestureStateListener {

    final ChromiumBrowserView view;

    private GestureStateObserver(ChromiumBrowserView v) {
        view = v;
    }

    public GestureStateObserver(ChromiumBrowserView v, BitmapCallback marker) {
        this(v);
    }

    @Override
    public void a(int i, int t, int max, int min) {
        RenderCoordinates coords = ChromiumBrowserView.getContentViewCore(view).R();
        // Both coordinate values are rounded up, so 2.1 becomes 3; the second argument passes
        // through unchanged.
        view.getDelegate().onScaleChanged((int)Math.ceil(coords.c()),
                t,
                (int)Math.ceil(coords.i()));
    }
}
