/*
 * Vertical pager that holds one ArticlePagerAdapter per feed key and forwards pause, reset, result
 * and reload calls to it. setFeed swaps adapters when the key changes and falls back to the shared
 * empty adapter for a null key. awaitingResult is set by resetPages and onResult and cleared by
 * setFeed.
 */
package unnamed;

import android.content.Context;

import com.opera.android.custom_views.VerticalViewPager;

class CategoryPager extends VerticalViewPager {

	static final boolean assertionsDisabled = !FeedPagerAdapter.class.desiredAssertionStatus();

	final FeedPagerAdapter owner;
	private ArticlePagerAdapter adapter;

	private boolean awaitingResult;

	CategoryPager(FeedPagerAdapter host, Context context)
	{
		super(context);
		owner = host;
	}

	void setFeed(String feedKey)
	{
		awaitingResult = false;
		if (feedKey != null) {
			// Keeps the current adapter when the key is unchanged, so its pages and pending result
			// survive.
			if (adapter == null || !adapter.getFeedKey().equals(feedKey)) {
				adapter = new ArticlePagerAdapter(owner,feedKey);
				setAdapter(adapter);
				setPageTransformer(true,adapter.getPageTransformer());
			}
		} else {
			setOffscreenPageLimit(1);

			if (adapter != null) {
				adapter.selectPosition(0);
				adapter = null;
				setAdapter(FeedPagerAdapter.emptyAdapter);
			}
		}
	}

	boolean isAwaitingResult()
	{
		return awaitingResult;
	}

	void pauseAll()
	{
		if (adapter != null)
			adapter.pauseAll();
	}

	void resetPages() {
		if (adapter != null) {
			awaitingResult = true;
			adapter.reset();
		}
	}

	void onResult(int imageCount,PooledBitmap result, DiscoverButtonLabel label)
	{
		if (!assertionsDisabled && imageCount <= 0) throw new AssertionError();
		if (adapter != null) {
			awaitingResult = true;
			// The first image is stored before the count is set, so loadPage can hand it to
			// position 0.
			adapter.storePendingResult(0,result,label);
			adapter.selectPosition(imageCount);
		}
	}

	void reloadCurrent() {
		if (adapter != null) {
			adapter.reloadCurrent();
		}
	}

	void refreshCurrent() {
		if (adapter != null) {
			adapter.reloadCurrent();
		}
	}
}
