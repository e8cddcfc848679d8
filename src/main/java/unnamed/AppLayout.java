/*
 * Layout choices; settings store the ordinal, so constant order matters.
 */
package unnamed;

public enum AppLayout {
    PHONE,
    CLASSIC,
    TABLET,
}
