/*
 * Presents a tab's navigation history. Count and selection pass through unchanged, but an item
 * whose media type is a key in the tab's pages map is wrapped in a DecoratedEntry. That wrapper
 * takes its description and playability from the matching PageInfo.
 */
package unnamed;

class NavigationHistoryWrapper implements MediaList {
    final BrowserTab tab;
    final MediaList history;

    NavigationHistoryWrapper(BrowserTab owner, MediaList source) {
        this.tab = owner;
        this.history = source;
    }

    @Override // unnamed.MediaList
    public int getCount() {
        return this.history.getCount();
    }

    @Override // unnamed.MediaList
    public MediaInfo getItem(int index) {
        MediaInfo entry = this.history.getItem(index);
        PageInfo page = (PageInfo) this.tab.pages.get(entry.getMediaType());
        return page == null ? entry : new DecoratedEntry(this, page, entry);
    }

    @Override // unnamed.MediaList
    public int getSelectedIndex() {
        return this.history.getSelectedIndex();
    }
}
