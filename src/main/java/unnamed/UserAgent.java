/*
 * User agent choices stored by ordinal; TABLET replaces MOBILE on large displays.
 */
package unnamed;

public enum UserAgent {
    MOBILE,
    DESKTOP,
    TABLET,
}
