package unnamed;

/**
 * The entry's title (getDescription) and playability come from the page; the URLs, media type and
 * thumbnail come from the wrapped entry.
 */
class DecoratedEntry implements MediaInfo {
    final PageInfo page;
    final MediaInfo entry;
    final NavigationHistoryWrapper owner;

    DecoratedEntry(NavigationHistoryWrapper owner, PageInfo firstPage, MediaInfo entry) {
        this.owner = owner;
        this.page = firstPage;
        this.entry = entry;
    }

    @Override
    public String getDescription() {
        return this.page.getTitle();
    }

    @Override
    public String getUrl() {
        return this.entry.getUrl();
    }

    @Override
    public String getTitle() {
        return this.entry.getTitle();
    }

    @Override
    public int getMediaType() {
        return this.entry.getMediaType();
    }

    @Override
    public byte[] getThumbnail() {
        return this.entry.getThumbnail();
    }

    @Override
    public boolean isPlayable() {
        return this.page.isPlayable();
    }
}
