/*
 * Relays session observer callbacks to the history manager: a new entry is added with group 0 and
 * announced, a named event removes it, a toggle moves it to the top, and a removal drops it from
 * the word indexes.
 */
package unnamed;

class HistoryListener extends FontListenerBase {

    final HistoryManager manager;

    HistoryListener(HistoryManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(int index) {
        HistoryManager.callAddEntry(manager, index, 0, true);
    }

    @Override
    public void onEventNamed(int entryId, String key, boolean input) {
        HistoryManager.callRemoveEntry(manager, entryId, key);
    }

    @Override
    public void onToggle(int entryId, boolean add) {
        HistoryManager.callMoveEntry(manager, entryId);
    }

    @Override
    public void onRemove(int entryId) {
        HistoryManager.callUnindexEntry(manager, (HistoryEntry) manager.entriesById.get(entryId));
    }
}
