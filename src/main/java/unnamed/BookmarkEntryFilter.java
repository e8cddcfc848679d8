/*
 * Drag filter that passes an event only when its object is a bookmark list row; any other object,
 * including null, fails the instanceof test.
 */
package unnamed;

class BookmarkEntryFilter implements DragObjectFilter {
	final BookmarksFragment fragment;

	BookmarkEntryFilter(BookmarksFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public boolean accept(Object obj) {
		return obj instanceof BookmarkListItem;
	}
}
