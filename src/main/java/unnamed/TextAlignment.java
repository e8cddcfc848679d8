package unnamed;

/**
 * Horizontal alignment for DiscoverButtonLabel text.
 */
enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT
}
