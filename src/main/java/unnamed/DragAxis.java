/*
 * Enum with no logic; UNDECIDED is listed first, so its ordinal is 0.
 */
package unnamed;

/**
 * Three-state scroll direction, starting from UNDECIDED.
 */
public enum DragAxis {
    UNDECIDED,
    HORIZONTAL,
    VERTICAL,
}
