/*
 * Right omni bar button states; updateRightButton chooses only Stop or Reload.
 */
package unnamed;

public enum RightButtonState {
    Stop,
    Reload,
    Clear
}
