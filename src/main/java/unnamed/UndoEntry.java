/*
 * Wraps one removal batch as a single step on the undo stack.
 */
package unnamed;

final class UndoEntry {
    
    public final RemovalBatch removal;

    UndoEntry(RemovalBatch removal) {
        this.removal = removal;
    }
}
