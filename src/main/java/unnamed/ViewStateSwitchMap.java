/*
 * Two lookup tables from enum ordinals to case numbers. ACTION_BUTTON_MAP numbers ON_PAUSED 1,
 * ON_FAILED 2 and ON 3 and leaves OFF at 0; STATE_MAP numbers IN_PROGRESS 1, PAUSED 2, FAILED 3
 * and COMPLETED 4.
 */
package unnamed;

public class ViewStateSwitchMap {

    public static final int ACTION_BUTTON_MAP[];
    public static final int STATE_MAP[];

    static {
        ACTION_BUTTON_MAP = new int[ActionButtonState.values().length];
        try {
            ACTION_BUTTON_MAP[ActionButtonState.ON_PAUSED.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) { }
        try {
            ACTION_BUTTON_MAP[ActionButtonState.ON_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror1) { }
        try {
            ACTION_BUTTON_MAP[ActionButtonState.ON.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfielderror2) { }
        // Each table is sized from its enum's values() when the class loads; an entry whose
        // constant is missing at run time throws NoSuchFieldError, which is caught, and that entry
        // stays 0.
        STATE_MAP = new int[DownloadState.values().length];
        try {
            STATE_MAP[DownloadState.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror3) { }
        try {
            STATE_MAP[DownloadState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror4) { }
        try {
            STATE_MAP[DownloadState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfielderror5) { }
        try {
            STATE_MAP[DownloadState.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError nosuchfielderror6) { }
    }
}
