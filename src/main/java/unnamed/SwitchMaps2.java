package unnamed;

// Ordinal lookup tables for switches over the button state enums.
public class SwitchMaps2 {
    /**
     * Maps an enum ordinal to a 1-based case number; 0 means no case.
     */
    public static final int[] reloadButtonStateMap = new int[ReloadButtonState.values().length];
    static final int[] goButtonStateMap;

    static {
        // Each entry has its own try, so a missing constant skips only that entry.
        try {
            reloadButtonStateMap[ReloadButtonState.Stop.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reloadButtonStateMap[ReloadButtonState.Reload.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reloadButtonStateMap[ReloadButtonState.Clear.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized by values().length, so every ordinal is in range.
        goButtonStateMap = new int[GoButtonState.values().length];
        try {
            goButtonStateMap[GoButtonState.Search.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            goButtonStateMap[GoButtonState.Go.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            goButtonStateMap[GoButtonState.Plus.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
