/*
 * Whether a page is secure, as reported through WebTabDelegate.onSecurityStateChanged.
 */
package unnamed;

public enum SecurityState {
    UNSECURE, SECURE
}
