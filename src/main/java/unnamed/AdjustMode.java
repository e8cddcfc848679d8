/*
 * Names three soft-keyboard window adjustment modes that SoftInputMode turns into window flags.
 */
package unnamed;

public enum AdjustMode {
    ADJUST_RESIZE,
    ADJUST_NOTHING,
    ADJUST_PAN
}
