/*
 * Each session registers itself with the DragArea as the drop listener for one view at
 * construction and stays registered until release. The area sends DragEvents in its own
 * coordinates. onDragEvent subtracts the view's offset inside the area, found by locate, and
 * dispatches to the listener by action number. The same locate step gives startDrag the grab point
 * inside the dragged view.
 */
package unnamed;

import android.view.View;

import com.belveza.dragarea.DragArea;

/**
 * Makes a view a drop target of a DragArea and passes the area's events on to one
 * DragEventListener, with the coordinates turned into the view's own. It also starts drags.
 */
public class DragSession implements DropListener {
    private final DragArea area;
    /**
     * Not final, because release clears it; after that, events are dropped.
     */
    private DragEventListener listener;
    /**
     * Reused buffers for window locations, so no arrays are allocated per event.
     */
    private final int[] areaLocation = new int[2];
    private final int[] viewLocation = new int[2];

    private DragSession(View target, DragArea area) {
        this.area = area;
        area.addDropTarget(target, this);
    }

    public static DragSession create(View target, DragArea area) {
        return new DragSession(target, area);
    }

    public void setEventListener(DragEventListener listener) {
        this.listener = listener;
    }

    /**
     * Drags a picture of the view, held where the finger touches it, carrying dragObject.
     */
    public void startDrag(View view, Object dragObject) {
        locate(view);
        // Example: area at window (0, 100) and view at (20, 150) give viewLocation (20, 50); a
        // last touch of (30, 70) then gives grab point (10, 20).
        area.startDrag(dragObject, new DragItem(view, (int) area.getLastTouchedX() - viewLocation[0],
                (int) area.getLastTouchedY() - viewLocation[1]));
    }

    public void setDragEffect(DragEffect effect) {
        area.setEffect(effect);
    }

    /**
     * The view stops being a drop target.
     */
    public void release() {
        area.removeDropTarget(this);
        listener = null;
    }

    /**
     * Puts the view's top left, in the area's coordinates, into viewLocation.
     */
    private void locate(View view) {
        area.getLocationInWindow(areaLocation);
        view.getLocationInWindow(viewLocation);
        viewLocation[0] -= areaLocation[0];
        viewLocation[1] -= areaLocation[1];
    }

    @Override
    public void onDragEvent(View view, DragEvent event) {
        if (listener == null) {
            return;
        }
        // Located again on every event, because the view may have moved since the last one.
        locate(view);
        float x = event.x - viewLocation[0];
        float y = event.y - viewLocation[1];
        // Any other action number, such as 0, makes no call.
        switch (event.action) {
            case 1:
                listener.onDragStart(this, event.dragObject, view, x, y);
                break;
            case 2:
                listener.onDragMove(this, event.dragObject, view, x, y);
                break;
            case 3:
                listener.onDragDrop(this, event.dragObject, view, x, y);
                break;
            case 4:
                listener.onDragCancel(this, event.dragObject, view);
                break;
            case 5:
                listener.onDragPrepare(this, event.dragObject, view);
                break;
            case 6:
                listener.onDragLeave(this, event.dragObject, view);
                break;
        }
    }
}
