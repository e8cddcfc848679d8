package unnamed;

/**
 * Horizontal alignment for TextItem2 text.
 */
enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT
}
