/*
 * Scheduler work item for one page image. The constructor claims holder.request, and draw and
 * layout act only while the holder still points at this request, so a cancelled or replaced
 * request leaves the page alone. The getters expose the feed key as text, the host priority as
 * width and the position as height.
 */
package unnamed;

import android.view.View;

class PageRequest implements LayoutItem {

	final FeedPagerAdapter owner;
	protected final PageHolder holder;
	private final String feedKey;
	private final int position;
	private final View.OnClickListener clickListener;

	private int offsetY;
	private int offsetX;
	
	private static final boolean assertionsDisabled = !FeedPagerAdapter.class.desiredAssertionStatus();
	
	PageRequest(FeedPagerAdapter owner, String feedKey, PageHolder holder, int offsetX,int offsetY, View.OnClickListener listener)
	{
		super();
		this.owner = owner;
		if (!assertionsDisabled && holder.request != null) throw new AssertionError();
		if (!assertionsDisabled && holder.position < 0) throw new AssertionError();
		position = holder.position;
		this.holder = holder;
		this.holder.request = this;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.feedKey = feedKey;
		this.clickListener = listener;
	}
	
	void detach()
	{
		owner.scheduler.onItemRemoved(this);
	}
	
	void updateOffset(int x,int y)
	{
		offsetX = x;
		offsetY = y;
		owner.scheduler.onItemChanged(this);
	}
	
	@Override
	public String getText() {
		return feedKey;
	}

	@Override
	public int getWidth() {
		// Returns -1 when the feed key is no longer known to the SDK.
		int feeds = DiscoverSdk.findIndex(feedKey);
		return feeds < 0 ? -1 : owner.priorityOf(feeds, position);
	}

	@Override
	public int getHeight() {
		return position;
	}

	@Override
	public int getX() {
		return offsetX;
	}

	@Override
	public int getY() {
		return offsetY;
	}

	@Override
	public void draw(PooledBitmap bitmap, int hash, DiscoverButtonLabel label)
	{
		if (holder.request == this) {
			 holder.request = null;
			// Tags the bitmap with feed, position, hash and label; loadPage reads the label back
			// from a pooled bitmap's key.
			if (bitmap != null) bitmap.setKey(feedKey, position, hash, label);
			if (holder.view != null)
				holder.view.setContent(bitmap, label,clickListener);
		}
	}

	@Override
	public void layout() {
		if (holder.request == this) {
			holder.request = null;
			if (holder.view != null)
				holder.view.clear();
		}
	}
}
