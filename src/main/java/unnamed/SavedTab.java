/*
 * Writes a tab's history in this order: the current index, the entry count, each SavedEntry, then
 * the group counts. read checks the index against the count before it reads any entry. read
 * appends to the existing list, so it expects a fresh object.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved form of a tab: its history entries, the current one, and how many entries each engine
 * part of the history holds (counts sum up to the entry count).
 */
public class SavedTab {
    public List entries = new ArrayList();
    public int currentIndex;
    public int[] counts;

    /**
     * Throws IndexOutOfBoundsException when the list is empty or currentIndex is out of range.
     */
    public SavedEntry getCurrentEntry() {
        return (SavedEntry) entries.get(currentIndex);
    }

    void write(DataOutputStream out) throws IOException {
        out.writeInt(currentIndex);
        out.writeInt(entries.size());
        for (Object entry : entries) {
            ((SavedEntry) entry).write(out);
        }
        // Without counts, one group holding every entry is written; for 5 entries that is a length
        // of 1 followed by 5.
        int[] groups = counts != null ? counts : new int[] { entries.size() };
        out.writeInt(groups.length);
        for (int count : groups) {
            out.writeInt(count);
        }
    }

    void read(DataInputStream in) throws IOException {
        currentIndex = in.readInt();
        int size = in.readInt();
        // The check comes before any entry is read, so a bad index stops reading the stream early.
        if (currentIndex < 0 || currentIndex >= size) {
            throw new IOException("Invalid current entry " + currentIndex + " of " + size);
        }
        for (int i = 0; i < size; ++i) {
            SavedEntry entry = new SavedEntry();
            entry.read(in);
            entries.add(entry);
        }
        counts = new int[in.readInt()];
        for (int i = 0; i < counts.length; ++i) {
            counts[i] = in.readInt();
        }
    }
}
