/*
 * Table from DownloadState ordinal to case number: FAILED 1, PAUSED 2, IN_PROGRESS 3, all others
 * 0. Each entry has its own try, so a constant missing at run time leaves only its slot at 0.
 */
package unnamed;

class DownloadStateMapping {

    static final int STATE_MAP[];

    static {
        STATE_MAP = new int[DownloadState.values().length];
        try {
            STATE_MAP[DownloadState.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) { }
        try {
            STATE_MAP[DownloadState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror1) { }
        try {
            STATE_MAP[DownloadState.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfielderror2) { }
    }
}
