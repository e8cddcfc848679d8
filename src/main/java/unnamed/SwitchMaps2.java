/*
 * Maps each button-state constant's ordinal to a fixed case number from 1 to 3, for use in switch
 * statements. For example, RightButtonState.Reload maps to 2, and any unlisted ordinal stays 0.
 */
package unnamed;

// Ordinal lookup tables for switches over the button state enums.
public class SwitchMaps2 {
    public static final int[] reloadButtonStateMap = new int[RightButtonState.values().length];
    static final int[] goButtonStateMap;

    static {
        // Each assignment has its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            reloadButtonStateMap[RightButtonState.Stop.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reloadButtonStateMap[RightButtonState.Reload.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reloadButtonStateMap[RightButtonState.Clear.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from LeftButtonState, separately from the right-button table above.
        goButtonStateMap = new int[LeftButtonState.values().length];
        try {
            goButtonStateMap[LeftButtonState.Search.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            goButtonStateMap[LeftButtonState.Go.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            goButtonStateMap[LeftButtonState.Plus.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
