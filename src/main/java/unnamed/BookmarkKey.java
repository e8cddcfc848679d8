package unnamed;

final class BookmarkKey {

    private final String normalizedTitle;
    private final String parentName;

    /**
     * Creates a new {@code BookmarkKey} that semantically identifies the
     * {@code bookmarkItem}.
     */
    BookmarkKey(BookmarkItem bookmarkItem) {
        // A null title becomes empty. parentName is used as given and must be non-null, because
        // equals and hashCode dereference it.
        normalizedTitle = TextUtil.nullToEmpty(bookmarkItem.getTitle());
        parentName = bookmarkItem.getItem().getParentName();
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
            && !(!parentName.equals(other.parentName));
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal keys always hash alike. The
        // URL plays no part.
        return normalizedTitle.hashCode() * 31 + parentName.hashCode();
    }
}
