/*
 * Describes one history change posted on the bus: add or remove, the entry id given as position,
 * its URL key, and the entry for adds.
 */
package unnamed;

public class HistoryChangeEvent {

    public final ChangeType type;
    public final int position;
    public final String key;

    /** Null when type = REMOVE. */
    public final HistoryEntry entry;

    public HistoryChangeEvent(ChangeType type, int position, String key, HistoryEntry entry) {
        this.type = type;
        this.position = position;
        this.key = key;
        this.entry = entry;
        assert type != ChangeType.REMOVE || entry == null;
    }
}
