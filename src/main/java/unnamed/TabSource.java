package unnamed;

class TabSource implements NavigationHistoryData {
    final SavedTab savedTab;
    final BrowserTab tab;
    final int offset;

    /**
     * The counter becomes the offset that turns entry indexes into ids.
     */
    TabSource(BrowserTab owner, int counter, SavedTab data) {
        this.tab = owner;
        this.offset = counter;
        this.savedTab = data;
    }

    @Override // unnamed.NavigationHistoryData
    public int getOffset() {
        return this.offset;
    }

    @Override // unnamed.NavigationHistoryData
    public MediaInfo getEntry(int index) {
        SavedEntry data = (SavedEntry) this.savedTab.entries.get(index);
        if (data.hasSearchEngine()) {
            SearchEngineManager searchManager = SearchEngineManager.getInstance();
            SearchEngine engine = searchManager.findEngineById(data.searchEngineId);
            if (engine != null) {
                // The key is index minus offset, the same id TabEntry reports; offset 5 and index
                // 2 give -3. Nothing is stored when the engine id is unknown.
                this.tab.entries.put((-this.offset) + index, SearchEntry.create(engine, data.searchQuery, data.searchParams));
            }
        }
        return new TabEntry(this, data, index);
    }

    @Override // unnamed.NavigationHistoryData
    public int getIndex() {
        return this.savedTab.currentIndex;
    }

    @Override // unnamed.NavigationHistoryData
    public int[] getIds() {
        return this.savedTab.ids;
    }

    @Override // unnamed.NavigationHistoryData
    public MediaList[] getSubHistories() {
        // Saved tabs carry no sub-histories.
        return null;
    }
}
