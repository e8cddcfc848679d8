/*
 * Presents a controller's per-entry history lists as one flat MediaList, with the total count and
 * the flat selected index computed by getNavigationHistory. getItem finds the list holding a flat
 * index and wraps the item in NavigationEntryWrapper. getEntryCounts and getEntries return the
 * arrays themselves, so setNavigationHistory can rebuild the same split.
 */
package unnamed;

class SavedNavigationHistory implements NavigationHistoryData {

    final NavigationController owner;
    final int entryCount;
    final MediaList[] entries;
    final int currentIndex;
    final int[] entryCounts;

    SavedNavigationHistory(NavigationController owner, int entryCount,
                                  MediaList[] entries, int index,
                                  int[] entryCounts) {
        this.owner = owner;
        this.entryCount = entryCount;
        this.entries = entries;
        this.currentIndex = index;
        this.entryCounts = entryCounts;
    }

    @Override
    public int getCount() {
        return entryCount;
    }

    @Override
    public MediaInfo getItem(int index) {
        // Subtracts each list's count until the index falls inside a list. Example: counts 2 and 3
        // with index 3 give item 1 of the second list; an index past the end returns null.
        for (MediaList snapshot : entries) {
            if (index < snapshot.getCount()) {
                MediaInfo entry = snapshot.getItem(index);
                return new NavigationEntryWrapper(this, entry);
            }
            index -= snapshot.getCount();
        }
        assert false;
        return null;
    }

    @Override
    public int getSelectedIndex() {
        return currentIndex;
    }

    @Override
    public int[] getEntryCounts() {
        return entryCounts;
    }

    @Override
    public MediaList[] getEntries() {
        return entries;
    }
}
