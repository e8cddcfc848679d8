/*
 * Receives the outcome of an authentication prompt: either submitted credentials or a cancel.
 */
package unnamed;

public interface AuthCallback {
    void submit(String username, String password);
    void cancel();
}
