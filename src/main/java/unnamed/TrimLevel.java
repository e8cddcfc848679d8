/*
 * Three ordered memory-trim severities; isAtLeast compares them by declaration order.
 */
package unnamed;

public enum TrimLevel {
    NICE_TO_HAVE,
    IMPORTANT,
    CRITICAL;

    public boolean isAtLeast(TrimLevel other) {
        return ordinal() >= other.ordinal();
    }
}
