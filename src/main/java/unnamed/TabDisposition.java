/*
 * New-tab opening choices; settings store the ordinal, so order matters.
 */
package unnamed;

public enum TabDisposition {
    BACKGROUND,
    FOREGROUND
}
