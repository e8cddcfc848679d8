/*
 * Row kinds; their ordinals are the adapter's view type numbers.
 */
package unnamed;

public enum HistoryViewType {
    SECTION,
    GROUP,
    ITEM,
}
