/*
 * Exposes a SavedTab's entries as navigation history for a BrowserTab. Count and selected index
 * are read straight from the SavedTab. getItem wraps each entry in a new TabEntry. For an entry
 * tied to a search engine that SearchEngineManager still knows, it also registers a SearchEntry in
 * the tab's entries map under index minus offset.
 */
package unnamed;

class TabSource implements NavigationHistoryData {
    final SavedTab savedTab;
    final BrowserTab tab;
    final int offset;

    TabSource(BrowserTab owner, int counter, SavedTab data) {
        this.tab = owner;
        this.offset = counter;
        this.savedTab = data;
    }

    public int getOffset() {
        return this.offset;
    }

    @Override // unnamed.MediaList
    public int getCount() {
        return this.savedTab.entries.size();
    }

    @Override // unnamed.MediaList
    public MediaInfo getItem(int index) {
        SavedEntry data = (SavedEntry) this.savedTab.entries.get(index);
        if (data.hasSearchEngine()) {
            SearchEngineManager searchManager = SearchEngineManager.getInstance();
            SearchEngine engine = searchManager.findEngineById(data.searchEngineId);
            if (engine != null) {
                // The key equals TabEntry.getMediaType for the same entry; an unknown engine id
                // registers nothing.
                this.tab.entries.put((-this.offset) + index, SearchEntry.create(engine, data.searchTemplate, data.searchQuery));
            }
        }
        return new TabEntry(this, data, index);
    }

    @Override // unnamed.MediaList
    public int getSelectedIndex() {
        return this.savedTab.currentIndex;
    }

    @Override // unnamed.NavigationHistoryData
    public int[] getEntryCounts() {
        // Returns the SavedTab's own counts array reference.
        return this.savedTab.counts;
    }

    @Override // unnamed.NavigationHistoryData
    public MediaList[] getEntries() {
        // No nested lists are kept; this always returns null.
        return null;
    }
}
