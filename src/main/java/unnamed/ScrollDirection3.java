package unnamed;

/**
 * Three-state scroll direction, starting from UNDECIDED.
 */
public enum ScrollDirection3 {
    UNDECIDED,
    HORIZONTAL,
    VERTICAL,
}
