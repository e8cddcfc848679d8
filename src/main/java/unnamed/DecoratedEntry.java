package unnamed;

/**
 * Title, description and playability come from the page; media type and thumbnail come from the
 * wrapped entry.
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
        return this.page.getDescription();
    }

    @Override
    public String getUrl() {
        // Always an empty string, whatever either source holds.
        return "";
    }

    @Override
    public String getTitle() {
        return this.page.getTitle();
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
