/*
 * Receives a choice result: a confirmed flag and the selected positions, null on cancel.
 */
package unnamed;

public interface SelectionCallback {
    void onSelectionChanged(boolean confirmed, int[] selected);
}
