/*
 * Implementations get one boolean each time the popup closes and return nothing.
 */
package unnamed;

/**
 * Told when the search popup closes; the result tells whether the typed text should be used.
 */
public interface PopupCallback {
    void onResult(boolean accepted);
}
