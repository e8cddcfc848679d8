/*
 * Lookup key that PooledBitmap attaches with setKey and that findInPool and evictKey match on.
 */
package unnamed;

/**
 * Pool lookup key made of a name, a width, a height and a DiscoverButtonLabel.
 */
class BitmapKey {
    private static final boolean assertionsOff = !PooledBitmap.class.desiredAssertionStatus();
    public final int height;
    public final String name;
    public final DiscoverButtonLabel label;
    public final int width;

    /**
     * When PooledBitmap's assertions are enabled, construction requires a non-null name, a width
     * field of at least zero and a width below the height.
     */
    BitmapKey(String str, int i, int i2, DiscoverButtonLabel label) {
        if (!assertionsOff && str == null) {
            throw new AssertionError();
        } else if (!assertionsOff && i < 0) {
            throw new AssertionError();
        } else if (assertionsOff || i < i2) {
            this.name = str;
            this.width = i;
            this.height = i2;
            this.label = label;
        } else {
            throw new AssertionError();
        }
    }
}
