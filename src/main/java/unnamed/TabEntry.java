/*
 * Presents one SavedEntry of a TabSource as a MediaInfo that is always playable. It maps url to
 * getUrl, originalUrl to getTitle, title to getDescription and the saved state bytes to
 * getThumbnail. getMediaType returns index minus the source's offset, the same key
 * TabSource.getItem uses in the tab's entries map. Example: offset 10 and index 3 give -7.
 */
package unnamed;

class TabEntry implements MediaInfo {
    final SavedEntry data;
    final int index;
    final TabSource owner;

    TabEntry(TabSource owner, SavedEntry data, int index) {
        this.owner = owner;
        this.data = data;
        this.index = index;
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public String getUrl() {
        return this.data.url;
    }

    @Override
    public String getTitle() {
        return this.data.originalUrl;
    }

    @Override
    public String getDescription() {
        return this.data.title;
    }

    @Override
    public int getMediaType() {
        return (-this.owner.getOffset()) + this.index;
    }

    @Override
    public byte[] getThumbnail() {
        return this.data.state;
    }
}
