package unnamed;

import java.util.List;

/**
 * Holds the snapshots of the layouts that take part in an animation.
 */
public class EntryList {
    final List items;

    public EntryList(List entries) {
        // Keeps the given list reference as is.
        this.items = entries;
    }
}
