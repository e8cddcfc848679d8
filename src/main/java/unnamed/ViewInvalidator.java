/*
 * Requests a redraw of the wrapped view: a GLSurfaceView is asked to render, and any other view is
 * invalidated after ThreadUtil.prepare.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.view.View;

class ViewInvalidator implements Invalidator {
    private View view;

    ViewInvalidator(View view) {
        this.view = view;
    }

    @Override
    public void invalidate() {
        if (view instanceof GLSurfaceView) {
            ((GLSurfaceView) view).requestRender();
        } else {
            ThreadUtil.prepare();
            view.invalidate();
        }
    }
}
