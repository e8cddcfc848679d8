/*
 * Table from each DownloadState ordinal to a case number: IN_PROGRESS 1, COMPLETED 2, PAUSED 3,
 * FAILED 4, any other state 0. Each entry has its own try, so a constant missing at run time
 * leaves only that slot at 0.
 */
package unnamed;

class ActionStateSwitchMap {

    static final int ACTION_MAP[];

    static {
        ACTION_MAP = new int[DownloadState.values().length];
        try {
            ACTION_MAP[DownloadState.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) { }
        try {
            ACTION_MAP[DownloadState.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror1) { }
        try {
            ACTION_MAP[DownloadState.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfielderror2) { }
        try {
            ACTION_MAP[DownloadState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError nosuchfielderror3) { }
    }
}
