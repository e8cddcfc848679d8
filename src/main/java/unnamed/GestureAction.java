/*
 * The ways a gesture can end; COMMIT, passed to GestureCallback.commit, is the only one.
 */
package unnamed;

public enum GestureAction {
    COMMIT,
}
