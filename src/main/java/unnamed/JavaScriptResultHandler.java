/*
 * Single-method callback that receives its result as one String.
 */
package unnamed;

public interface JavaScriptResultHandler {
    void onResult(String result);
}
