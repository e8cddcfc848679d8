package unnamed;

enum ScrollDirection2 {
    
    UP,
    DOWN,
    UNKNOWN;
    
    static ScrollDirection2 fromDelta(float delta) {
        // A change smaller than 1 is UNKNOWN, which allows both up and down.
        if (Math.abs(delta) < 1) {
            return UNKNOWN;
        } else {
            return delta < 0 ? ScrollDirection2.UP : ScrollDirection2.DOWN;
        }
    }
    
    public boolean allowsUp() {
        return this != DOWN;
    }
    
    public boolean allowsDown() {
        return this != UP;
    }

}
