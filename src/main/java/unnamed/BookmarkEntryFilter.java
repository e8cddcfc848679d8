package unnamed;

/**
 * Drag filter that accepts only BookmarkListItem payloads.
 */
class BookmarkEntryFilter implements DragFilter {
	final BookmarksFragment fragment;

	BookmarkEntryFilter(BookmarksFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public boolean accepts(Object obj) {
		return obj instanceof BookmarkListItem;
	}
}
