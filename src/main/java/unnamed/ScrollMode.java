/*
 * Scroll behaviours passed to setScrollMode on tabs and pages.
 */
package unnamed;

public enum ScrollMode {
    ALWAYS_SHOW,
    ALWAYS_HIDE,
    SCROLL_IN,
    SCROLL_IN_AT_TOP,
    SCROLL_IN_DEFAULT_SHOW,
    SHOW_IMMEDIATELY
}
