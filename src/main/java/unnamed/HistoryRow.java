/*
 * Common row type for the adapter; a null key means the row is never grouped.
 */
package unnamed;

public interface HistoryRow {
    int getId();
    HistoryViewType getType();
    String getKey();
}
