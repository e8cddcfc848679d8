/*
 * Extends MediaList with two arrays that describe the sub-histories: their sizes and the
 * sub-histories themselves.
 */
package unnamed;

/**
 * A history made of consecutive sub-histories: getEntryCounts gives the size of each, and
 * getEntries the sub-histories themselves where they are kept (or null).
 */
public interface NavigationHistoryData extends MediaList {
    int[] getEntryCounts();

    MediaList[] getEntries();
}
