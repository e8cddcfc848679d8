/*
 * Callback reporting whether an operation succeeded, along with a message.
 */
package unnamed;

public interface OnResultListener {
    void onResult(boolean success, String message);
}
