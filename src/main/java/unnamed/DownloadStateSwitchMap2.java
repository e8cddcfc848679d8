/*
 * Table from DownloadState ordinal to case number: COMPLETED 1, FAILED 2, others 0; a constant
 * missing at run time leaves only its slot at 0.
 */
package unnamed;

class DownloadStateSwitchMap2 {

    static final int STATE_MAP[];

    static {
        STATE_MAP = new int[DownloadState.values().length];
        try {
            STATE_MAP[DownloadState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            STATE_MAP[DownloadState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e1) { }
    }
}
