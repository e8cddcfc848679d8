/*
 * Forwards each change callback to every registered observer, in registration order, so the whole
 * set can be attached as one listener. Iteration uses the ArrayList's fail-fast iterator.
 * Observers must therefore not add or remove observers from inside a callback, or a
 * ConcurrentModificationException is thrown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

class BookmarkObserverList implements BookmarkChangeListener {

	/**
	 * Duplicate registration is checked only by an assert, so it is caught only when assertions
	 * are enabled.
	 */
	private final List observers = new ArrayList();

	@Override
	public void onFolderChanged(BookmarkFolder folder) {
		// An exception thrown by one observer stops delivery to the observers after it.
		for(Iterator iterator = observers.iterator(); iterator.hasNext();) {
			BookmarkChangeListener o = (BookmarkChangeListener)iterator.next();
			o.onFolderChanged(folder);
		}

	}

	@Override
	public void onItemMoved(BookmarkEntry item, BookmarkFolder oldParent, BookmarkFolder newParent) {
		for(Iterator iterator = observers.iterator(); iterator.hasNext();) {
			BookmarkChangeListener o = (BookmarkChangeListener)iterator.next();
			o.onItemMoved(item, oldParent, newParent);
		}

	}

	@Override
	public void onItemAdded(BookmarkEntry item, BookmarkFolder parent) {
		for(Iterator iterator = observers.iterator(); iterator.hasNext();) {
			BookmarkChangeListener o = (BookmarkChangeListener)iterator.next();
			o.onItemAdded(item, parent);
		}

	}

	@Override
	public void onItemsAdded(Collection items, BookmarkFolder parent) {
		for(Iterator iterator = observers.iterator(); iterator.hasNext();) {
			BookmarkChangeListener o = (BookmarkChangeListener)iterator.next();
			o.onItemsAdded(items, parent);
		}

	}

	@Override
	public void onItemRemoved(BookmarkEntry item, BookmarkFolder parent) {
		for(Iterator iterator = observers.iterator(); iterator.hasNext();) {
			BookmarkChangeListener o = (BookmarkChangeListener)iterator.next();
			o.onItemRemoved(item, parent);
		}

	}

	@Override
	public void onItemUpdated(BookmarkEntry item, BookmarkFolder parent) {
		for(Iterator iterator = observers.iterator(); iterator.hasNext();) {
			BookmarkChangeListener o = (BookmarkChangeListener)iterator.next();
			o.onItemUpdated(item, parent);
		}

	}

	/**
	 * ArrayList.add always returns true, so this result is always true.
	 */
	public boolean addObserver(BookmarkChangeListener observer) {
		assert !observers.contains(observer);
		return observers.add(observer);
	}

	/**
	 * Removes the first equal observer and returns false if none was registered.
	 */
	public boolean removeObserver(BookmarkChangeListener observer) {
		return observers.remove(observer);
	}

	@Override
	public void onItemsMoved(Collection items, BookmarkFolder oldParent, BookmarkFolder newParent) {
		for(Iterator iterator = observers.iterator(); iterator.hasNext();) {
			BookmarkChangeListener o = (BookmarkChangeListener)iterator.next();
			o.onItemsMoved(items, oldParent, newParent);
		}

	}
}
