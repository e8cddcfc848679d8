/*
 * Saves and restores a set of tabs, and which one is active, as a versioned binary record.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Stream layout: version 1, active index, tab count, then each SavedTab in list order.
 */
public class TabSetState implements Persistable {
    public int activeIndex;
    public final List tabs = new LinkedList();

    @Override
    public void write(DataOutputStream out) throws IOException {
        // The version is written first, so read can reject a record with another layout.
        out.writeInt(1);
        out.writeInt(activeIndex);
        out.writeInt(tabs.size());
        // Every element must be a SavedTab, because the loop casts each one.
        for (Object tab : tabs) {
            ((SavedTab) tab).write(out);
        }
    }

    @Override
    public void read(DataInputStream in) throws IOException {
        int version = in.readInt();
        if (version != 1) {
            throw new IOException(
                    "Unhandled version " + version + ", expected 1");
        }
        this.activeIndex = in.readInt();
        int count = in.readInt();
        // A count of zero or less fails the read, so a restored set always holds at least one tab.
        if (count <= 0) {
            throw new IOException("Invalid tab count: " + count);
        } else {
            // Clamps the index into 0 to count-1. For example, saved index 7 with 3 tabs becomes
            // 2, and -1 becomes 0.
            this.activeIndex = Math.max(Math.min(this.activeIndex, count - 1), 0);
            for (int i = 0; i < count; ++i) {
                SavedTab tab = new SavedTab();
                tab.read(in);
                // read adds to any tabs already in the list, so reading into a used instance keeps
                // the old entries.
                this.tabs.add(tab);
            }
        }
    }
}
