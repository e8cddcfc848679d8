/*
 * Cookie policy choices; settings store the ordinal, so order matters.
 */
package unnamed;

public enum CookieSetting {
    DISABLED,
    ENABLED,
    ENABLED_NO_THIRD_PARTY
}
