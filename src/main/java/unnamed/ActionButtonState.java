/*
 * Action button states; ViewStateSwitchMap numbers three of them and leaves OFF at 0.
 */
package unnamed;

public enum ActionButtonState
{

    ON, ON_PAUSED, ON_FAILED, OFF
}
