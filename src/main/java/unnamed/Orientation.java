/*
 * Two layout directions: vertical or horizontal.
 */
package unnamed;

public enum Orientation {
    VERTICAL,
    HORIZONTAL
}
