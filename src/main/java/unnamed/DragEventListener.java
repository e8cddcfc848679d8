/*
 * DragSession calls one of these per DragArea event. Coordinates are already relative to the view,
 * and the prepare, leave and cancel calls carry none.
 */
package unnamed;

import android.view.View;

/**
 * Told of a drag over the view of a DragSession; x and y are in that view's coordinates.
 */
public interface DragEventListener {
    /** A drag has started (sent to every session). */
    void onDragStart(DragSession session, Object dragObject, View view, float x, float y);

    /** The drag point has come over the view. */
    void onDragPrepare(DragSession session, Object dragObject, View view);

    /** The drag point has left the view. */
    void onDragLeave(DragSession session, Object dragObject, View view);

    /**
     * The drag point moved while over the view (action 2).
     */
    void onDragMove(DragSession session, Object dragObject, View view, float x, float y);

    /**
     * The item was dropped over the view (action 3) at x, y.
     */
    void onDragDrop(DragSession session, Object dragObject, View view, float x, float y);

    /** The drag is over, dropped or not (sent to every session). */
    void onDragCancel(DragSession session, Object dragObject, View view);
}
