/*
 * A PagerAdapter that shows a feed of category pages from DiscoverSdk, with news overlay pages
 * interleaved and one extra trailing position. Page state lives in PageSlot objects kept in a
 * sliding window. instantiateItem grows the window, and finishUpdate trims its empty ends and
 * gives slots views, recycled ones first. bindPage attaches a feed and queues bitmap loads with
 * the scheduler as PendingLoad items. toItemIndex and toPosition map pager positions to page
 * indices, with overlays as negative indices. setPrimaryItem tracks the selection, adds an overlay
 * after a newly selected page and removes an overlay once it has been viewed and left.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.custom_views.Spinner;

import java.util.ArrayList;
import java.util.List;

public class FeedPagerAdapter extends PagerAdapter
		implements PositionListener, StringListener {

	/**
	 * These paints are shared with DiscoverOverlay and PlaceholderView; the static block makes the
	 * background opaque white and blackPaint opaque black.
	 */
	static final Paint bitmapPaint = new Paint();
	static final Paint backgroundPaint = new Paint();

	static final Paint blackPaint = new Paint();
	static final PagerAdapter emptyAdapter = new BlankPageAdapter();

	static {
		backgroundPaint.setColor(0xffffffff);
		blackPaint.setColor(0xff000000);
	}

	/**
	 * The scheduler receives PendingLoad items through onItemAdded, onItemChanged and
	 * onItemRemoved, plus onStart and onStop brackets.
	 */
	final ItemCollectionListener scheduler;
	private final Spinner spinner;
	/**
	 * This list holds PageSlot or null entries. finishUpdate folds scrollOffset into
	 * leadingRemoved, so between updates element k holds item index leadingRemoved + k.
	 */
	private final List pages;
	/**
	 * NewsSlot entries are kept sorted by ascending position; addOverlayAt, toItemIndex and
	 * toPosition rely on this order.
	 */
	private final List overlays;
	/**
	 * Overlays already dropped from the list wait here until finishUpdate removes their views.
	 */
	private final List pendingRemovals;
	/**
	 * CategoryPager views from destroyed pages wait here; finishUpdate reuses them before creating
	 * new ones.
	 */
	private final List recycledViews;
	private int pageCount, scrollOffset, leadingRemoved;
	int width, height;
	private boolean fullscreen, pendingSelection, interactive, busy;
	String query;
	int lastSelected = -1, currentItemIndex;

	FeedPagerAdapter(ItemCollectionListener scheduler, Spinner spinner) {
		this.scheduler = scheduler;
		this.spinner = spinner;
		pages = new ArrayList();
		overlays = new ArrayList();
		pendingRemovals = new ArrayList();
		recycledViews = new ArrayList();
		DiscoverSdk.addListener(this);
		DiscoverSdk.addFeedbackListener(this);
	}

	@Override
	public void onPosition(int position, int length) {
		// A call that reports position 0 and an unchanged length is ignored.
		if (position != 0 || length != pageCount) {
			scrollOffset = position;
			// When the feed grew, the placeholder just past the old end gets its real entry. For
			// example, with pageCount 5, onPosition(0, 6) fills the slot for item 5 with
			// getEntry(5) and rebinds its view.
			if (length - scrollOffset > pageCount) {
				if (pageCount - leadingRemoved < pages.size()) {
					final PageSlot pageSlot = (PageSlot) pages.get(pageCount - leadingRemoved);
					if (pageSlot != null && pageSlot.placeholder) {
						pageSlot.placeholder = false;
						pageSlot.pageEntry = DiscoverSdk.getEntry(scrollOffset + pageCount);
						if (pageSlot.pageView != null) {
							bindPage(pageSlot);
						}
					}
				}
			} else if (length < pageCount) {
				final int index = length - leadingRemoved - scrollOffset;
				if (index >= 0 && index < pages.size()) {
					final PageSlot pageSlot2 = (PageSlot) pages.get(index);
					if (pageSlot2 != null) {
						if (pageSlot2.pageEntry != null) {
							pageSlot2.pageEntry.close();
							pageSlot2.pageEntry = null;
						}
						pageSlot2.placeholder = true;
						if (pageSlot2.pageView != null) {
							bindPage(pageSlot2);
						}
					}
				}
			}
			pageCount = length;
			// This notification makes the pager query getCount and getItemPosition again.
			notifyDataSetChanged();
		}
	}

	@Override
	public void onMessage(String s) {
		// The key is evicted from the bitmap pool before the matching pages reload.
		PooledBitmap.evictKey(s);
		final List pages = this.pages;
		for (int i = 0, size = pages.size(); i < size; i++) {
			final PageSlot pageSlot = (PageSlot) pages.get(i);
			if (pageSlot != null &&
					pageSlot.pageEntry != null &&
					pageSlot.pageEntry.name.equals(s)) {
				// A page whose view reports isAwaitingResult reloads in place; otherwise a queued
				// load is reported as changed so the scheduler reconsiders it.
				if (pageSlot.pageView != null && pageSlot.pageView.isAwaitingResult()) {
					pageSlot.pageView.reloadCurrent();
				} else if (pageSlot.pendingLoad != null) {
					scheduler.onItemChanged(pageSlot.pendingLoad);
				}
			}
		}
	}

	@Override
	public void onMessageFlag(String s, boolean b) {
		PooledBitmap.evictKey(s);
		final List pages = this.pages;
		for (int i = 0, size = pages.size(); i < size; i++) {
			final PageSlot pageSlot = (PageSlot) pages.get(i);
			if (pageSlot != null &&
					pageSlot.pageEntry != null &&
					pageSlot.pageEntry.name.equals(s)) {
				if (pageSlot.pageView != null && pageSlot.pageView.isAwaitingResult()) {
					// This works like onMessage, but a waiting view is refreshed instead of
					// reloaded.
					pageSlot.pageView.refreshCurrent();
				} else if (pageSlot.pendingLoad != null) {
					scheduler.onItemChanged(pageSlot.pendingLoad);
				}
			}
		}
	}

	@Override
	public int getItemPosition(Object o) {
		// -2 is PagerAdapter.POSITION_NONE, so the pager destroys slots that are no longer in the
		// window and overlays whose entry was released.
		int n = -2;
		if (((Readiness) o).isReady()) {
			int index = pages.indexOf(o);
			if (index >= 0) {
				index += scrollOffset + leadingRemoved;
				if (index <= pageCount) {
					n = toPosition(index);
				}
			}
		} else {
			NewsSlot overlay = (NewsSlot)o;
			if (overlay.entry != null) {
				// An overlay's position is its own index plus one for each overlay ahead of it in
				// the list. For example, with overlays at 2 and 5 and scrollOffset 0, the second
				// one lands at 6.
				n = overlay.position + scrollOffset;
				for (int i = 0, size = overlays.size(); i < size; i++) {
					if (overlay == overlays.get(i)) {
						break;
					}
					assert ((NewsSlot) overlays.get(i)).position < overlay.position;
					++n;
				}
			}
		}
		return n;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		final int toItemIndex = toItemIndex(position);
		// A negative index means an overlay, which gets an empty title. A slot in the window wins
		// over the SDK, and a slot without an entry returns "" without falling back.
		if (toItemIndex >= 0) {
			if (toItemIndex >= leadingRemoved &&
					toItemIndex < leadingRemoved + pages.size()) {
				final PageSlot pageSlot = (PageSlot) pages.get(toItemIndex - leadingRemoved);
				if (pageSlot != null) {
					return pageSlot.pageEntry != null ? pageSlot.pageEntry.getText() : "";
				}
			}
			if (toItemIndex < DiscoverSdk.getEntryCount()) {
				// A fallback entry is fetched only to read its text and is closed at once.
				final NativeSession2 entry = DiscoverSdk.getEntry(toItemIndex);
				if (entry != null) {
					final String text = entry.getText();
					entry.close();
					return text;
				}
			}
		}
		return "";
	}

	String getPageSubtitle(int position) {
		final int toItemIndex = toItemIndex(position);
		if (toItemIndex >= leadingRemoved &&
				toItemIndex < leadingRemoved + pages.size()) {
			final PageSlot pageSlot = (PageSlot) pages.get(toItemIndex - leadingRemoved);
			if (pageSlot != null) {
				return pageSlot.pageEntry != null ? pageSlot.pageEntry.getData() : null;
			}
		}
		if (toItemIndex >= 0 && toItemIndex < DiscoverSdk.getEntryCount()) {
			final NativeSession2 entry = DiscoverSdk.getEntry(toItemIndex);
			if (entry != null) {
				final String data = entry.getData();
				entry.close();
				return data;
			}
		}
		if (toItemIndex < 0) {
			// This undoes toItemIndex's encoding: -1 maps to overlay 0 and -3 to overlay 2.
			final int overlayIndex = -1 - toItemIndex;
			if (overlayIndex < overlays.size()) {
				final NewsSlot overlay = (NewsSlot) overlays.get(overlayIndex);
				if (overlay.entry != null) {
					return overlay.entry.getKey();
				}
			}
		}
		return null;
	}

	String getPageLink(int position) {
		final int toItemIndex = toItemIndex(position);
		if (toItemIndex >= leadingRemoved &&
				toItemIndex < leadingRemoved + pages.size()) {
			final PageSlot pageSlot = (PageSlot) pages.get(toItemIndex - leadingRemoved);
			if (pageSlot != null) {
				return pageSlot.pageEntry != null ? pageSlot.pageEntry.name : null;
			}
		}
		if (toItemIndex >= 0 && toItemIndex < DiscoverSdk.getEntryCount()) {
			final NativeSession2 entry = DiscoverSdk.getEntry(toItemIndex);
			if (entry != null) {
				final String name = entry.name;
				entry.close();
				return name;
			}
		}
		return null;
	}

	@Override
	public int getCount() {
		// The +1 is a trailing position past the feed, which instantiateItem fills with a
		// placeholder. For example, 4 pages and 1 overlay give 6 positions.
		return pageCount + 1 + overlays.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		// isReady is used as a type tag: true for PageSlot and false for NewsSlot.
		return ((Readiness) o).isReady() ?
				((PageSlot) o).pageView == view : ((NewsSlot) o).view == view;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		assert position >= 0;
		final int toItemIndex = toItemIndex(position);
		Object item;
		// An overlay's view is built once. It decodes the image from the file path in the handle's
		// value, and any decode failure leaves the image null, so the view is plain black.
		if (toItemIndex < 0) {
			final NewsSlot newsSlot = (NewsSlot) overlays.get(-1 - toItemIndex);
			item = newsSlot;
			if (newsSlot.view == null) {
				Bitmap decodeFile = null;
				String s = newsSlot.entry.getValue();
				if (s != null) {
					try {
						decodeFile = BitmapFactory.decodeFile(s);
					}
					catch (Throwable t) {}
				}
				newsSlot.view = new PlaceholderView(container.getContext(), decodeFile,
						newsSlot.entry.getType());
				newsSlot.view.setOnClickListener(newsSlot);
				container.addView(newsSlot.view);
			}
		} else {
			// The window grows at the front with null slots, lowering leadingRemoved by one for
			// each slot, and then at the back until the index fits.
			while (toItemIndex < scrollOffset + leadingRemoved) {
				pages.add(0, null);
				--leadingRemoved;
			}
			while (toItemIndex >= scrollOffset + leadingRemoved + pages.size()) {
				pages.add(null);
			}
			// A new slot gets a live SDK entry inside the feed and becomes a placeholder past its
			// end. Its view is attached later by finishUpdate.
			if ((item = (PageSlot) pages.get(toItemIndex - leadingRemoved - scrollOffset)) == null) {
				final PageSlot pageSlot = new PageSlot();
				if (toItemIndex < pageCount) {
					pageSlot.pageEntry = DiscoverSdk.getEntry(toItemIndex);
				} else {
					pageSlot.placeholder = true;
				}
				pages.set(toItemIndex - leadingRemoved - scrollOffset, pageSlot);
				return pageSlot;
			}
		}
		return item;
	}

	@Override
	public void destroyItem(ViewGroup container, int i, Object o) {
		// A page slot cancels its queued load and parks its cleared view for reuse. It also closes
		// its entry and drops placeholder status, so finishUpdate can trim the now-empty slot.
		if (((Readiness) o).isReady()) {
			final PageSlot pageSlot = (PageSlot) o;
			if (pageSlot.pendingLoad != null) {
				pageSlot.pendingLoad.detach();
				pageSlot.pendingLoad = null;
			}
			if (pageSlot.pageView != null) {
				container.removeView(pageSlot.pageView);
				pageSlot.pageView.setFeed(null);
				recycledViews.add(pageSlot.pageView);
				pageSlot.pageView = null;
			}
			if (pageSlot.pageEntry != null) {
				pageSlot.pageEntry.close();
				pageSlot.pageEntry = null;
			}
			if (pageSlot.placeholder) {
				pageSlot.placeholder = false;
			}
		} else {
			final NewsSlot overlay = (NewsSlot) o;
			if (overlay.view != null) {
				container.removeView(overlay.view);
				overlay.view = null;
			}
		}
	}

	private void addOverlayAt(int position) {
		// The scan finds the insertion point that keeps overlays sorted, and a duplicate position
		// returns early. For example, with [2, 7], adding 5 inserts at index 1.
		int i = 0;
		while (i < overlays.size()) {
			NewsSlot overlay = (NewsSlot) overlays.get(i);
			if (overlay.position == position) {
				return;
			}
			if (overlay.position > position) {
				break;
			}
			++i;
		}
		// The overlay comes from the session of the page at that item index. Nothing is added when
		// that page is outside the window, has no entry, or has no session.
		if (position - leadingRemoved >= pages.size()) {
			assert false;
		} else {
			PageSlot pageSlot = (PageSlot) pages.get(position - leadingRemoved);
			if (pageSlot == null || pageSlot.pageEntry == null) {
				assert false;
			} else {
				NativeHandle newsItem = pageSlot.pageEntry.getSession();
				if (newsItem != null) {
					NewsSlot overlay = new NewsSlot();
					overlay.entry = newsItem;
					overlay.position = position;
					overlays.add(i, overlay);
					notifyDataSetChanged();
				}
			}
		}
	}

	private void removeOverlayAt(final int position) {
		for (int i = 0; i < overlays.size(); ++i) {
			final NewsSlot newsSlot = (NewsSlot) overlays.get(i);
			if (newsSlot.position == position) {
				// The released handle is nulled, so getItemPosition reports POSITION_NONE; the
				// view is removed later by finishUpdate.
				overlays.remove(i);
				newsSlot.entry.release();
				newsSlot.entry = null;
				pendingRemovals.add(newsSlot);
				notifyDataSetChanged();
				return;
			}
			if (newsSlot.position > position) {
				break;
			}
		}
		assert false;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object o) {
		// The primary page's inner pager keeps 2 offscreen pages and every other page keeps 1.
		for (int i = 0; i < pages.size(); ++i) {
			final PageSlot pageSlot = (PageSlot) pages.get(i);
			if (pageSlot != null && pageSlot.pageView != null) {
				int limit;
				if (pageSlot == o) {
					limit = 2;
				} else {
					limit = 1;
				}
				pageSlot.pageView.setOffscreenPageLimit(limit);
			}
		}
		// The previous selection is captured first, because removing the viewed overlay needs the
		// old values after the fields are overwritten.
		final boolean pendingSelection = this.pendingSelection;
		final int lastSelected = this.lastSelected;
		Readiness item = (Readiness) o;
		int i = -1;
		if (item == null) {
			this.pendingSelection = false;
			this.lastSelected = -1;
			currentItemIndex = 0;
			updateSpinner(null);
			if (pendingSelection) {
				removeOverlayAt(lastSelected);
			}
		} else if (item.isReady()) {
			int count;
			PageSlot pageSlot = (PageSlot) o;
			if (pageSlot.pageEntry != null) {
				// The entry's getCount value acts as the page's index for lastSelected and for
				// priorityOf.
				count = pageSlot.pageEntry.getCount();
				// A new selection applies the query and requests an overlay at count + 1. A new
				// selection is a different page, or a return from an overlay. For example, moving
				// to page 3 tries to add an overlay at item 4 if 4 < pageCount.
				if (pendingSelection || lastSelected != count) {
					pageSlot.pageEntry.setOption(query);
					i = count + 1;
				}
				this.pendingSelection = false;
				this.lastSelected = count;
				currentItemIndex = pageSlot.pageView != null ? pageSlot.pageView.getCurrentItem() : 0;
			} else if (pageSlot.placeholder) {
				// A placeholder counts as the last page, pageCount - 1.
				count = pageCount - 1;
				this.pendingSelection = false;
				this.lastSelected = count;
				currentItemIndex = 0;
			} else {
				this.pendingSelection = false;
				this.lastSelected = -1;
				currentItemIndex = 0;
			}
			updateSpinner(pageSlot);
			// pendingSelection was set when an overlay became primary, so leaving that overlay
			// removes it.
			if (pendingSelection) {
				removeOverlayAt(lastSelected);
			}
			if (i >= 0 && i < pageCount) {
				addOverlayAt(i);
			}
		} else {
			NewsSlot overlay = (NewsSlot)o;
			// The overlay is reset only when it newly becomes primary, not on repeated calls for
			// the same overlay.
			if (overlay.entry != null && (!pendingSelection || lastSelected != overlay.position)) {
				overlay.entry.reset();
			}
			this.pendingSelection = true;
			this.lastSelected = overlay.position;
			currentItemIndex = 0;
			hideSpinner();
		}
	}

	private void updateSpinner(PageSlot slot) {
		// A page with an entry shows the spinner unless its view reports isAwaitingResult, and a
		// placeholder always shows it. A slot with neither leaves the spinner as it is, and null
		// hides it.
		if (slot != null) {
			if (slot.pageEntry != null) {
				if (slot.pageView != null && slot.pageView.isAwaitingResult()) {
					hideSpinner();
				} else {
					showSpinner();
				}
			} else if (slot.placeholder) {
				showSpinner();
			}
		} else {
			hideSpinner();
		}
	}

	public void updateLoadingState(boolean loading, int position) {
		if (loading) {
			PageSlot slot;

			// Overlay positions and positions outside the window hide the spinner.
			int itemIndex = toItemIndex(position);
			if (itemIndex >= 0) {
				if (itemIndex >= leadingRemoved &&
						itemIndex < leadingRemoved + pages.size()) {
					slot = (PageSlot) pages.get(itemIndex - leadingRemoved);
				} else {
					slot = null;
				}
				updateSpinner(slot);
			} else {
				hideSpinner();
			}
		} else {
			hideSpinner();
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		// The views of dropped overlays are removed here, once the pager's update has ended.
		while (!pendingRemovals.isEmpty()) {
			NewsSlot overlay = (NewsSlot) pendingRemovals.get(0);
			pendingRemovals.remove(0);
			container.removeView(overlay.view);
		}
		PageSlot pageSlot;
		// scrollOffset is folded into leadingRemoved so that window indexing needs only
		// leadingRemoved.
		if (scrollOffset > 0) {
			leadingRemoved += scrollOffset;
			scrollOffset = 0;
		}
		// Empty leading slots are trimmed, and leadingRemoved goes up with each one to keep the
		// index mapping. Trailing slots below are trimmed with no adjustment.
		while (!pages.isEmpty()) {
			pageSlot = (PageSlot) pages.get(0);
			if (pageSlot != null && (pageSlot.pageEntry != null || pageSlot.placeholder)) {
				break;
			}
			++leadingRemoved;
			pages.remove(0);
		}
		while (!pages.isEmpty()) {
			final int count = pages.size() - 1;
			pageSlot = (PageSlot) pages.get(count);
			if (pageSlot != null && (pageSlot.pageEntry != null || pageSlot.placeholder)) {
				break;
			}
			pages.remove(count);
		}
		int i;
		// Recycled views are handed out first; once the pool runs dry, the next loop creates new
		// pagers. For example, three slots needing views with one recycled view reuse one and
		// create two.
		for (i = 0; i < pages.size(); i++) {
			pageSlot = (PageSlot) pages.get(i);
			if (needsView(pageSlot)) {
				if (recycledViews.isEmpty()) {
					break;
				}
				pageSlot.pageView = (CategoryPager) recycledViews.remove(0);
				// The -1, -1 arguments add the reused view at the end with MATCH_PARENT size,
				// because destroyItem removed it from the container.
				container.addView(pageSlot.pageView, -1, -1);
				bindPage(pageSlot);
			}
		}
		for (; i < pages.size(); i++) {
			pageSlot = (PageSlot) pages.get(i);
			if (needsView(pageSlot)) {
				pageSlot.pageView = createPageView(container);
				bindPage(pageSlot);
			}
		}
	}

	private static boolean needsView(PageSlot slot) {
		// This is true for a slot that has content, an entry or a placeholder, but no view yet.
		return slot != null && (slot.pageEntry != null || slot.placeholder) && slot.pageView == null;
	}

	private static boolean isShowingContent(PageSlot slot) {
		return slot != null && !slot.placeholder && slot.pageView != null;
	}

	private void startLoad(final PageSlot pageSlot) {
		// A pooled bitmap for this feed at the current size is applied at once and the lookup's
		// reference is released. A miss queues a PendingLoad, whose constructor links itself into
		// the slot.
		final PooledBitmap cached = PooledBitmap.findInPool(pageSlot.pageEntry.name, 0,
				width, height);
		if (cached == null) {
			scheduler.onItemAdded(new PendingLoad(this, pageSlot, width, height));
		} else {
			final BitmapKey bitmapKey = cached.getKey();
			applyLoadedBitmap(pageSlot, cached, bitmapKey.height, bitmapKey.label);
			cached.release();
		}
	}

	final void applyLoadedBitmap(final PageSlot pageSlot, final PooledBitmap pooledBitmap, final int n,
	                             final DiscoverButtonLabel label) {
		assert n > 0;
		if (pageSlot.pageView != null) {
			// The spinner is hidden only when the result belongs to the selected page and no
			// overlay selection is pending. The result is dropped if the slot has lost its view.
			if (!pendingSelection && pageSlot.pageEntry != null && pageSlot.pageEntry.getCount() == lastSelected) {
				hideSpinner();
			}
			pageSlot.pageView.onResult(n, pooledBitmap, label);
		}
	}

	private void bindPage(final PageSlot pageSlot) {
		assert pageSlot.pageView != null;
		// A load starts only when none is queued, the view is not awaiting a result and the size
		// is known; with a zero size, setSize starts it later.
		if (pageSlot.placeholder) {
			pageSlot.pageView.setFeed(null);
		} else {
			pageSlot.pageView.setFeed(pageSlot.pageEntry.name);
			if (pageSlot.pendingLoad == null && !pageSlot.pageView.isAwaitingResult() &&
					width != 0 && height != 0) {
				startLoad(pageSlot);
			}
		}
	}

	private CategoryPager createPageView(ViewGroup viewGroup) {
		CategoryPager categoryPager = new CategoryPager(this, viewGroup.getContext());
		categoryPager.setOffscreenPageLimit(1);
		categoryPager.setPageScale(0.8f, 0.9f);
		viewGroup.addView(categoryPager);
		return categoryPager;
	}

	/**
	 * Storing a zero dimension does nothing more. The first non-zero size starts loads that
	 * bindPage deferred. A later size change pauses waiting views and either resizes queued loads
	 * or starts fresh ones.
	 */
	public void setSize(final int width, final int height, final boolean fullscreen) {
		final int oldWidth = this.width;
		final int oldHeight = this.height;
		this.width = width;
		this.height = height;
		this.fullscreen = fullscreen;
		if (this.width != 0 && this.height != 0) {
			scheduler.onStart();
			if (oldWidth == 0 || oldHeight == 0) {
				for (final PageSlot pageSlot : (List<PageSlot>) pages) {
					if (isShowingContent(pageSlot) && pageSlot.pendingLoad == null && !pageSlot.pageView.isAwaitingResult()) {
						startLoad(pageSlot);
					}
				}
				// This closes any busy bracket that onFocusChanged opened.
				endBusy();
			} else if (this.width != oldWidth || this.height != oldHeight) {
				for (final PageSlot pageSlot2 : (List<PageSlot>) pages) {
					if (isShowingContent(pageSlot2)) {
						if (pageSlot2.pageView.isAwaitingResult()) {
							pageSlot2.pageView.pauseAll();
						}
						if (pageSlot2.pendingLoad != null) {
							pageSlot2.pendingLoad.updateSize(this.width, this.height);
						} else {
							startLoad(pageSlot2);
						}
					}
				}
				endBusy();
			}
			scheduler.onStop();
		}
	}

	// Pages closer to the selected one, and the selected page's current item, rank higher.
	int priorityOf(int index, int item) {
		// For example, with lastSelected 4 and currentItemIndex 0: (4, 2) gives 999998, (6, 0)
		// gives 9998 and (6, 3) gives 998.
		final int abs = Math.abs(lastSelected - index);
		if (abs == 0) {
			return 1000000 - Math.abs(currentItemIndex - item);
		}
		int base;
		if (item == 0) {
			base = 10000;
		} else {
			base = 1000;
		}
		return base - abs;
	}

	private void showSpinner() {
		spinner.setVisibility(View.VISIBLE);
	}

	private void hideSpinner() {
		spinner.setVisibility(View.GONE);
	}

	// Returns the page index, or -1 - overlay index when the position holds an overlay.
	public int toItemIndex(int position) {
		// For example, with overlays at 2 and 5, position 2 gives -1, position 3 gives page 2, and
		// position 6 gives page 4.
		for (int i = 0; i < overlays.size(); i++) {
			final NewsSlot newsSlot = (NewsSlot) overlays.get(i);
			if (newsSlot.position == position) {
				position = -1 - i;
				break;
			}
			if (newsSlot.position > position) {
				break;
			}
			--position;
		}
		return position;
	}

	public int toPosition(int index) {
		// The position is raised by one for each overlay at or before the index; with overlays at
		// 2 and 5, index 5 maps to position 7.
		int position = index;
		int i = 0;
		while (i < overlays.size() && ((NewsSlot) overlays.get(i)).position <= index) {
			++position;
			++i;
		}
		return position;
	}

	public void setInteractive(final boolean u) {
		interactive = u;
	}

	public void onFocusChanged(final boolean b) {
		if (width > 0 && height > 0) {
			// When focus differs from the fullscreen flag, a busy bracket opens and stays open
			// until they match again or setSize closes it.
			if (b != fullscreen) {
				beginBusy();
			} else {
				endBusy();
			}
		}
	}

	static void fitTextToHeight(final TextView textView, final int targetHeight) {
		// Vertical padding is subtracted from the target height. The size grows by 1 px while the
		// next size still fits, or else shrinks until the text fits.
		final int available = targetHeight - (textView.getPaddingTop() + textView.getPaddingBottom());
		// Measuring works on a copy of the paint, so the view changes only at the final
		// setTextSize, where unit 0 means pixels.
		final TextPaint textPaint = new TextPaint(textView.getPaint());
		float textSize = textPaint.getTextSize();
		int height = measureTextHeight(textView.getText(), textPaint);
		if (height < available) {
			while (true) {
				textPaint.setTextSize(textSize + 1.0f);
				if (measureTextHeight(textView.getText(), textPaint) > available) {
					break;
				}
				++textSize;
			}
		} else {
			while (height > available) {
				--textSize;
				textPaint.setTextSize(textSize);
				height = measureTextHeight(textView.getText(), textPaint);
			}
		}
		textView.setTextSize(0, textSize);
	}

	private static int measureTextHeight(final CharSequence charSequence, final TextPaint textPaint) {
		// Integer.MAX_VALUE width prevents wrapping, so the height grows only with explicit line
		// breaks.
		return new StaticLayout(charSequence, textPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true).getHeight();
	}

	private void beginBusy() {
		// The flag keeps onStart and onStop paired, so repeated begin or end calls are ignored.
		if (!busy) {
			busy = true;
			scheduler.onStart();
		}
	}

	private void endBusy() {
		if (busy) {
			scheduler.onStop();
			busy = false;
		}
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(final String query) {
		this.query = query;
	}
}
