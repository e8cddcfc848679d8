/*
 * Last-in-first-out stack of undo entries that also keeps the total number of removed items across
 * them, updated on push, pop and clear.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class UndoStack {
    
    private final List entries = new LinkedList<>();
    private int totalCount = 0;

    /**
     * Pops the newest entry and subtracts its size, or returns null when empty; pushing batches of
     * 2 and 3 and then popping leaves a total of 2.
     */
    final UndoEntry pop() {
        int count = entries.size();
        UndoEntry entry;
        if (count > 0) {
            entry = (UndoEntry)entries.remove(count - 1);
            totalCount -= entry.removal.size();
        } else {
            entry = null;
        }

        return entry;
    }

    public void clear() {
        totalCount = 0;
        entries.clear();
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public void push(UndoEntry entry) {
        totalCount += entry.removal.size();
        entries.add(entry);
    }

    public List getEntries() {
        return Collections.unmodifiableList(entries);
    }
}
