/*
 * Callback pair: onResult when an answer is given, onDismissed when none is; both carry the
 * suppress choice.
 */
package unnamed;

/**
 * Receives the outcome of a JavaScript, auth or permission dialog: the result text with the
 * suppress choice, or a dismissal. Passed to the delegate's dialog methods as resultListener.
 */
public interface DialogResultListener {
    void onResult(String result, boolean suppress);

    void onDismissed(boolean suppress);
}
