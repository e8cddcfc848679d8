/*
 * Three player states: INACTIVE, PLAYING and SUSPENDED, in that order.
 */
package unnamed;

public enum PlayerState {
    INACTIVE,
    PLAYING,
    SUSPENDED,
}
