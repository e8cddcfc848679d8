/*
 * Each constant carries a fixed ARGB tint; RED and BLUE use alpha 0x80, about half opaque, so the
 * item still shows through.
 */
package unnamed;

/**
 * Tint laid over the dragged item's picture: none, or the colour of the drop button it hovers.
 */
public enum DragEffect {
    NORMAL(0),
    RED(0x80ff0000),
    BLUE(0x800000ff);

    /**
     * ARGB colour drawn over the item; 0 draws it unchanged.
     */
    public final int tint;

    private DragEffect(int tint) {
        this.tint = tint;
    }
}
