/*
 * Gives the tab the Android view, its touch listener and two ways to ask for a redraw.
 */
package unnamed;

import android.view.View;

/**
 * The surface an OBML tab draws on.
 */
public interface RenderView {
    View getView();

    RenderMouseListener getMouseListener();

    void requestRender();

    void invalidate();
}
