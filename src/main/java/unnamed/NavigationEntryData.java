/*
 * Holds one navigation entry as an immutable MediaInfo.
 */
package unnamed;

class NavigationEntryData implements MediaInfo {
    final NavigationHistoryAdapter owner;
    private final int id;
    private final String url;
    private final String virtualUrl;
    private final String title;
    private final byte[] pageState;

    public NavigationEntryData(NavigationHistoryAdapter owner, int id, String url,
            String virtualUrl, String title, byte[] pageState) {
        this.owner = owner;
        this.id = id;
        this.url = url;
        this.virtualUrl = virtualUrl;
        this.title = title;
        this.pageState = pageState;
    }

    /**
     * The accessors map fields by position, not by name. getMediaType returns the entry id,
     * getTitle the URL, getUrl the virtual URL, getDescription the title, and getThumbnail the
     * encoded page state.
     */
    @Override
    public int getMediaType() {
        return id;
    }

    @Override
    public String getTitle() {
        return url;
    }

    @Override
    public String getUrl() {
        return virtualUrl;
    }

    @Override
    public String getDescription() {
        return title;
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public byte[] getThumbnail() {
        // Can be null when page state encoding failed on both attempts.
        return pageState;
    }
}
