/*
 * Single predicate over a drag object; true passes it on.
 */
package unnamed;

/**
 * Chooses the drag objects a FilteredDragListener passes on.
 */
public interface DragObjectFilter {
    boolean accept(Object dragObject);
}
