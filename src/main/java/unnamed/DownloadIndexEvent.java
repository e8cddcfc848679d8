/*
 * Immutable event carrying one index, set in the constructor.
 */
package unnamed;

/**
 * Asks the shown downloads panel to select the row at index.
 */
public class DownloadIndexEvent {
    public final int index;

    public DownloadIndexEvent(int index) {
        this.index = index;
    }
}
