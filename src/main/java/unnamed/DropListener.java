/*
 * One callback per event; the view argument tells which drop target it concerns.
 */
package unnamed;

import android.view.View;

/**
 * Receives the DragArea's events for a drop target view.
 */
public interface DropListener {
    void onDragEvent(View view, DragEvent event);
}
