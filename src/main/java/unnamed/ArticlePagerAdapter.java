/*
 * Pages one feed's images in a ViewPager. instantiateItem and destroyItem only manage PageHolder
 * slots, while finishUpdate attaches views, reusing recycled ones first, and calls loadPage on
 * each holder. loadPage shows a pooled bitmap or the stored pending result for position 0, or else
 * queues a PageRequest on the host scheduler. The page count starts at 1 and is changed by
 * selectPosition and reset. A click on a page swaps the feed session's data for the host query and
 * posts a load of the previous data.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ArticlePagerAdapter extends PagerAdapter implements View.OnClickListener {
	
	private static final boolean assertionsDisabled = !FeedPagerAdapter.class.desiredAssertionStatus();

	/**
	 * Indexed by position. A slot stays null until instantiateItem fills it, and finishUpdate
	 * nulls it once destroyItem has set the holder's position to -1.
	 */
	private final List pages;
	
	private int position;
	private final String feedKey;
	private boolean active;

	/**
	 * Result for position 0 that arrived before that page had a view. hasPending tells a stored
	 * null apart from nothing stored, and the bitmap stays acquired while it is held here.
	 */
	private DiscoverButtonLabel pendingLabel;
	private PooledBitmap pendingRequest;
	private boolean hasPending;
	
	private int count;

	private final PageTransformer pageTransformer;
	private final List recycled;
	
	final FeedPagerAdapter host;
	
	ArticlePagerAdapter(FeedPagerAdapter host, String key)
	{
		this.host = host;
		this.feedKey = key;
		pages = new ArrayList();
		recycled = new ArrayList();
		count = 1;
		pageTransformer = new SlideTransformer();
	}

	public PageTransformer getPageTransformer()
	{
		return pageTransformer;
	}
	
	public String getFeedKey()
	{
		return feedKey;
	}

	@Override
	public void onClick(View v)
	{
		// Does nothing when no session exists for this feed. Otherwise the session's previous data
		// is what gets loaded, as a News navigation.
		NativeSession2 session = DiscoverSdk.findSession(feedKey);
		if (session != null) {
			String url = session.getData();
			session.setData(host.query);
			session.close();
			EventBus.post(new LoadRequest(url, NavigationSource.News));
		}
	}
	
	@Override
	public int getItemPosition(Object object) {
		// pages past the current count are dropped (-2), the rest stay (-1)
		return ((PageHolder) object).position >= count ? -2 : -1;
	}

	/**
	 * The argument is a page count, not an index. The first call, or a changed value, stores it
	 * and notifies the pager; repeating the current count instead retries loadPage on every page
	 * with a view. E.g. with count 1, selectPosition(5) yields five pages, and a second
	 * selectPosition(5) only reloads them.
	 */
	public void selectPosition(int index)
	{
		if (!active || index != this.count) {
			active = true;
			this.count = index;
			notifyDataSetChanged();
			return;
		}

		for (Iterator i = pages.iterator(); i.hasNext();) {
			PageHolder holder = (PageHolder) i.next();
			if (holder != null && holder.view != null) loadPage(holder);
		}
	}
	
	public void pauseAll()
	{
		for (Iterator i = pages.iterator(); i.hasNext();) {
			PageHolder holder = (PageHolder) i.next();
			if (holder == null) continue;
			if (holder.request != null) holder.request.updateOffset(host.width, host.height);
			if (holder.view != null) holder.view.clear();
		}
	}

	void pausePagesExcept(PageHolder holder)
	{
		for (Iterator i = pages.iterator(); i.hasNext();) {
			PageHolder cell = (PageHolder) i.next();
			if (cell != null && cell != holder && cell.view != null)
				cell.view.clear();
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return count;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return ((PageHolder) object).view == view;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		if (!assertionsDisabled && position < 0) throw new AssertionError();
		while (position >= pages.size())
			pages.add(null);

		PageHolder holder = (PageHolder) pages.get(position);
		if (holder == null) {
			holder = new PageHolder(position);
			pages.set(position, holder);
		}
		if (!assertionsDisabled && (holder.position != position && holder.position >= 0)) throw new AssertionError();
		holder.position = position;

		// The holder is the page key. Its view is attached later in finishUpdate, and
		// isViewFromObject relies on that view.
		return holder;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		if (!assertionsDisabled && position < 0) throw new AssertionError();
		if (!assertionsDisabled && pages.get(position) != object) throw new AssertionError();
		PageHolder holder = (PageHolder) object;
		if (holder.request != null) {
			holder.request.detach();
			holder.request = null;
		}
		// The view is cleared and kept in recycled so that finishUpdate can reuse it for another
		// page.
		if (holder.view != null) {
			container.removeView(holder.view);
			holder.view.clear();
			recycled.add(holder.view);
			holder.view = null;
		}
		holder.position = -1;
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		this.position = position;
		int feedIndex = DiscoverSdk.findIndex(feedKey);
		if (feedIndex >= 0 && host.lastSelected == feedIndex) {
			host.currentItemIndex = position;
		}
	}

	@Override
	public void finishUpdate(ViewGroup container)
	{
		// The first pass nulls dead slots and gives live holders recycled views. Once a holder
		// needs a view and none is left, the second pass creates new views from that index on.
		int i = 0; int count = pages.size();
		while (i < count) {
			PageHolder holder = (PageHolder) pages.get(i);
			if (holder != null) {
				if (holder.position < 0) {
					pages.set(i, null);
				} else {
					if (holder.view == null) {
						if (recycled.isEmpty())
							break;
						holder.view = (DiscoverOverlay) recycled.remove(0);
						container.addView(holder.view, -1, -1);
					}
					loadPage(holder);
				}
			}
			i++;
		}
		while (i < count) {
			PageHolder holder = (PageHolder) pages.get(i);
			if (holder != null) {
				if (holder.view == null)
					holder.view = createPageView(container);
				loadPage(holder);
			}
			i++;
		}

		while (!recycled.isEmpty())
			container.removeView((View) recycled.remove(0));

		// A pending result that loadPage did not consume during this update is released, so it
		// lasts at most one update.
		if (hasPending) {
			if (pendingRequest !=null) {
				pendingRequest.release();
			}
			pendingRequest = null;
			pendingLabel = null;
			hasPending = false;
		}

		// Reapplies the transformer with offset (left - scrollX) / inner width. E.g. a child at
		// left 1080, with scrollX 0 and inner width 1080, gets 1.0.
		i = 0;
		count = container.getChildCount();
		int position = container.getScrollX();
		while (i < count) {
			View other = container.getChildAt(i);
			if (!((ViewPager.LayoutParams) other.getLayoutParams()).isDecor) {
				float offset = (float) (other.getLeft() - position) / (container.getMeasuredWidth() - container.getPaddingLeft() - container.getPaddingRight());
				pageTransformer.transformPage(other, offset);
			}
			i++;
		}
	}

	private void loadPage(PageHolder holder)
	{
		if (!active || holder.request != null || holder.view.hasImage() || holder.position < 0)
			return;

		PooledBitmap cached = PooledBitmap.findInPool(feedKey, holder.position, host.width, host.height);
		if (cached != null) {
			BitmapKey key = cached.getKey();
			holder.view.setContent(cached, key.label,this);
			cached.release();
		} else {
			// Hands the stored result to position 0, then releases the adapter's own reference to
			// it.
			if (holder.position == 0 && hasPending) {
				holder.view.setContent(pendingRequest, pendingLabel,this);
				if (pendingRequest != null) {
					pendingRequest.release();
				}
					pendingRequest = null;
					pendingLabel = null;
					hasPending = false;

			} else {
				host.scheduler.onItemAdded(new PageRequest(host, feedKey, holder, host.width, host.height,this));
			}
		}
	}

	private DiscoverOverlay createPageView(ViewGroup container)
	{
		DiscoverOverlay view = new DiscoverOverlay(container.getContext());
		container.addView(view);
		return view;
	}

	private boolean deliverToPage(int position, PooledBitmap image, DiscoverButtonLabel label)
	{
		if (position < pages.size()) {
			PageHolder holder = (PageHolder) pages.get(position);
			if (holder != null && holder.view != null) {
				holder.view.setContent(image, label, this);
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Shows the result directly when the page has a view. Otherwise only position 0 keeps it,
	 * releasing any earlier stored bitmap and acquiring this one; results for other positions are
	 * dropped.
	 */
	void storePendingResult(int position, PooledBitmap result, DiscoverButtonLabel label)
	{
		if (!assertionsDisabled && position < 0) throw new AssertionError();
		if (!deliverToPage(position, result, label) && position == 0) {
			if (hasPending) {
				if (pendingRequest != null) pendingRequest.release();
			} else {
				hasPending = true;
			}
			pendingLabel = label;
			pendingRequest = result;
			if (result != null) {
				result.acquire();
			}
		}
	}
	
	final void reset()
	{
		active = true;
		count = 1;
		pausePagesExcept(null);
	}

	/**
	 * Cancels the primary page's request and queues a SelectPageRequest, whose draw can also
	 * change the page count.
	 */
	void reloadCurrent() {
		if ( !active || position >= pages.size())
			return;
		PageHolder holder = (PageHolder) pages.get(position);
		if (holder != null) {
			if (holder.request != null) {
				holder.request.detach();
				holder.request = null;
			}
			host.scheduler.onItemAdded(new SelectPageRequest(host,this,feedKey, holder, host.width, host.height));
		}

	}

}
