/*
 * AnimationDrawCallback that passes each frame's matrix and alpha from the Transformation to the
 * static DragArea.drawArea, for the area it holds. It keeps no other state.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.animation.Transformation;

import com.belveza.dragarea.DragArea;

/**
 * Draws each frame of the DragArea's animation after a drop: the dragged item through the frame's
 * matrix and alpha. The area drops the animation once it has ended.
 */
public class DragItemFrameDrawer implements AnimationDrawCallback {
    private final DragArea area;

    public DragItemFrameDrawer(DragArea area) {
        this.area = area;
    }

    @Override
    public void onDrawFrame(Canvas canvas, Transformation transformation) {
        DragArea.drawArea(area, canvas, transformation.getMatrix(), transformation.getAlpha());
    }
}
