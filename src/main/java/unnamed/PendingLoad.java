/*
 * A queued bitmap load for one page slot, handed to the adapter's scheduler, which reads priority
 * through getWidth and the target size through getX and getY. The constructor links it into
 * slot.pendingLoad. draw and layout act only while that link still points here, then clear it, so
 * superseded loads are ignored. draw tags the bitmap and passes it to applyLoadedBitmap, while
 * layout resets the view's pages.
 */
package unnamed;

class PendingLoad implements LayoutItem {

	final FeedPagerAdapter owner;
	private final PageSlot slot;
	private int height, width;
	private final String key;

	PendingLoad(FeedPagerAdapter owner, PageSlot slot, int width, int height) {
		this.owner = owner;
		assert slot.pendingLoad == null;
		this.slot = slot;
		this.slot.pendingLoad = this;
		// The key is taken now, because destroyItem later nulls the slot's entry.
		key = this.slot.pageEntry.name;
		this.width = width;
		this.height = height;
	}

	void detach() {
		owner.scheduler.onItemRemoved(this);
	}

	void updateSize(int width, int height) {
		this.width = width;
		this.height = height;
		owner.scheduler.onItemChanged(this);
	}

	@Override
	public String getText() {
		return key;
	}

	@Override
	public int getWidth() {
		return slot.pageEntry != null ? owner.priorityOf(slot.pageEntry.getCount(), 0) : 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public int getX() {
		return width;
	}

	@Override
	public int getY() {
		return height;
	}

	@Override
	public void draw(PooledBitmap pooledBitmap, int i, DiscoverButtonLabel label) {
		if (slot.pendingLoad == this) {
			slot.pendingLoad = null;
			if (pooledBitmap != null) {
				pooledBitmap.setKey(key, 0, i, label);
			}
			owner.applyLoadedBitmap(slot, pooledBitmap, i, label);
		}
	}

	@Override
	public void layout() {
		if (slot.pendingLoad == this) {
			slot.pendingLoad = null;
			if (slot.pageView != null) {
				slot.pageView.resetPages();
			}
		}
	}
}
