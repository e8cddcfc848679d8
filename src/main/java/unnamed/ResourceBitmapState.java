/*
 * Three states of a ResourceBitmap: not started, decoding and ready.
 */
package unnamed;

/** The lifecycle of a {@link ResourceBitmap}. */
public enum ResourceBitmapState {
    INITIAL,
    DECODING,
    /**
     * Only the change into READY triggers the registered callbacks.
     */
    READY
}
