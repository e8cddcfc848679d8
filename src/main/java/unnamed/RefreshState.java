/*
 * The pull-to-refresh animation phases the controller sets on the content.
 */
package unnamed;

enum RefreshState {
    IDLE,
    ANIMATE_TO_REFRESH,
    ANIMATE_TO_IDLE
}
