/*
 * Otto subscriber, registered by PageCache, that stores a tab's image when an event carries a
 * closeable.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class PageLoadListener {
	final PageCache owner;

	PageLoadListener(PageCache owner) {
		this.owner = owner;
	}

	@Subscribe
	public void onPageEvent(CloseableTabWrapper event) {
		if (event.closeable != null)
			owner.store(event.tab, event.closeable);
	}
}
