/*
 * Decorator over DragEventListener: each of the six callbacks asks filter.accept(dragObject) and
 * forwards the arguments unchanged only when it returns true. The filter is asked anew on every
 * call, so if its answer changes during a drag, some callbacks are passed on and others are
 * dropped. create is the only way to build one, and get hands back the wrapped listener.
 */
package unnamed;

import android.view.View;

/**
 * Passes on to a listener only the drags whose object the filter accepts.
 */
public class FilteredDragListener implements DragEventListener {
    private final DragEventListener listener;
    private final DragObjectFilter filter;

    private FilteredDragListener(DragEventListener listener, DragObjectFilter filter) {
        this.listener = listener;
        this.filter = filter;
    }

    public static FilteredDragListener create(DragEventListener listener, DragObjectFilter filter) {
        return new FilteredDragListener(listener, filter);
    }

    public DragEventListener get() {
        return listener;
    }

    @Override
    public void onDragStart(DragSession session, Object dragObject, View view, float x, float y) {
        // A rejected object is dropped silently: the wrapped listener gets no call at all.
        if (filter.accept(dragObject)) listener.onDragStart(session, dragObject, view, x, y);
    }

    @Override
    public void onDragPrepare(DragSession session, Object dragObject, View view) {
        if (filter.accept(dragObject)) listener.onDragPrepare(session, dragObject, view);
    }

    @Override
    public void onDragLeave(DragSession session, Object dragObject, View view) {
        if (filter.accept(dragObject)) listener.onDragLeave(session, dragObject, view);
    }

    @Override
    public void onDragMove(DragSession session, Object dragObject, View view, float x, float y) {
        if (filter.accept(dragObject)) listener.onDragMove(session, dragObject, view, x, y);
    }

    @Override
    public void onDragDrop(DragSession session, Object dragObject, View view, float x, float y) {
        if (filter.accept(dragObject)) listener.onDragDrop(session, dragObject, view, x, y);
    }

    @Override
    public void onDragCancel(DragSession session, Object dragObject, View view) {
        // Cancel is filtered like the rest, so a listener that saw onDragStart gets no cancel if
        // the filter rejects the object by now.
        if (filter.accept(dragObject)) listener.onDragCancel(session, dragObject, view);
    }
}
