/*
 * The dragged object and position are fixed at construction, while the action can still be changed
 * through setAction or the public field.
 */
package unnamed;

/**
 * A drag event of the DragArea, numbered like the platform's: 1 started, 2 location, 3 drop,
 * 4 ended, 5 entered, 6 exited. x and y are in the area's coordinates.
 */
public class DragEvent {
    public final Object dragObject;
    public final int x;
    public final int y;
    public int action;

    public DragEvent(Object dragObject, int action, int x, int y) {
        this.dragObject = dragObject;
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
