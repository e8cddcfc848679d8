package unnamed;

final class BookmarkKey {

    private final String normalizedTitle;
    private final String url;

    /**
     * Creates a new {@code BookmarkKey} that semantically identifies the
     * {@code bookmarkItem}.
     */
    BookmarkKey(BookmarkItem bookmarkItem) {
        // A null title becomes empty. The URL is used as given and must be non-null, because
        // equals and hashCode dereference it.
        normalizedTitle = TextHelper.nullToEmpty(bookmarkItem.getTitle());
        url = bookmarkItem.getItem().getUrl();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookmarkKey)) {
            return false;
        }
        BookmarkKey other = (BookmarkKey) o;
        return !(!normalizedTitle.equals(other.normalizedTitle))
            && !(!url.equals(other.url));
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal keys always hash alike.
        return normalizedTitle.hashCode() * 31 + url.hashCode();
    }
}
