package unnamed;

/**
 * Used by {@link HistoryManager}
 */
public interface EntryVisitor {

    /**
     * Called once for each entry by HistoryManager.forEachEntry, in no defined order.
     */
    void visit(HistoryEntry entry);
}
