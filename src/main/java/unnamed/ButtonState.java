/*
 * Lists the three display states passed to a drop button's setState.
 */
package unnamed;

public enum ButtonState {
    HIDDEN,
    SHOWN,
    HOVERED
}
