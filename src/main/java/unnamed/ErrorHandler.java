/*
 * Single-method callback that takes only the message text.
 */
package unnamed;

/**
 * Receives the message of a start-up problem that ErrorHandlers dispatches once.
 */
public interface ErrorHandler {
    void onError(String message);
}
