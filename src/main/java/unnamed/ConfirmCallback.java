/*
 * Receives the single result of a confirmation dialog: positive, negative or cancelled.
 */
package unnamed;

public interface ConfirmCallback {
    void onResult(ConfirmResult result);
}
