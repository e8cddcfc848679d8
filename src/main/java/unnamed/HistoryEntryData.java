/*
 * Immutable holder whose MediaInfo getters return the constructor values; isPlayable is always
 * true.
 */
package unnamed;

/**
 * One entry of an OBML tab's history, with the getters mapped as NavigationEntryData maps them:
 * getMediaType the index, getTitle and getUrl the URL, getDescription the title, getThumbnail
 * the saved state.
 */
class HistoryEntryData implements MediaInfo {
    final ObmlScrollView owner;
    private final int index;
    private final String title;
    private final String url;
    /**
     * The array is stored and returned as passed, not copied, so a change through either reference
     * is seen by both.
     */
    private final byte[] state;

    HistoryEntryData(ObmlScrollView owner, int index, String title, String url, byte[] state) {
        this.owner = owner;
        this.index = index;
        this.title = title;
        this.url = url;
        this.state = state;
    }

    @Override
    public int getMediaType() {
        // The entry's position in the history, not a media type constant.
        return index;
    }

    @Override
    public String getTitle() {
        return url;
    }

    @Override
    public String getUrl() {
        return url;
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
        return state;
    }
}
