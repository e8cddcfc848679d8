/*
 * Sign of a drag delta with a dead zone below 1 in size. For example, -3 gives UP, 2 gives DOWN
 * and 0.5 gives UNKNOWN.
 */
package unnamed;

enum DragDirection {
    
    UP,
    DOWN,
    UNKNOWN;
    
    static DragDirection fromDelta(float delta) {
        // A change smaller than 1 is UNKNOWN, which allows both up and down.
        if (Math.abs(delta) < 1) {
            return UNKNOWN;
        } else {
            return delta < 0 ? DragDirection.UP : DragDirection.DOWN;
        }
    }
    
    public boolean allowsUp() {
        return this != DOWN;
    }
    
    public boolean allowsDown() {
        return this != UP;
    }

}
