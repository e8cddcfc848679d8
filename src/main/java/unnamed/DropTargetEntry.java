/*
 * Per-target state for one drag. inside is the only mutable field, and it starts false.
 */
package unnamed;

import android.view.View;

/**
 * A drop target of the DragArea. It remembers whether the drag point is over its view, so a move
 * can be told as entered (5), location (2) or exited (6).
 */
public class DropTargetEntry {
    public final DropListener listener;
    public final View view;
    private boolean inside;

    public DropTargetEntry(DropListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    /**
     * The action for a move: 5 on coming over the view, 2 while over it, 6 on leaving it, else 0.
     */
    public int resolveEffect(boolean hit) {
        boolean wasInside = inside;
        inside = hit;
        // Trace from outside: a hit gives 5, a second hit 2, a miss 6, and a second miss 0.
        return hit ? (wasInside ? 2 : 5) : (wasInside ? 6 : 0);
    }

    /**
     * 3 (drop) when the drop point is over the view, else 0. The drag is over either way, so the
     * next drag starts outside.
     */
    public int resolveDropEffect(boolean hit) {
        inside = false;
        return hit ? 3 : 0;
    }
}
