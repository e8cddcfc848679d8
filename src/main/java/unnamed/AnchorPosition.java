/*
 * Which decoration a bubble shows: none, the one above it, or the one below it.
 */
package unnamed;

public enum AnchorPosition {

    NONE,
    ABOVE,
    BELOW,
}
