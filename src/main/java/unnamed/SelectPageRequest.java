/*
 * Reload request for the primary page. After drawing like a PageRequest, it clears all other pages
 * and uses the hash passed to draw as the adapter's page count whenever the two differ.
 */
package unnamed;

class SelectPageRequest extends PageRequest{
	final FeedPagerAdapter owner2;
	private final ArticlePagerAdapter adapter;

	SelectPageRequest(FeedPagerAdapter owner, ArticlePagerAdapter adapter, String feedKey, PageHolder holder, int width, int height) {
		super(owner, feedKey, holder, width,height, adapter);
		owner2 = owner;
		this.adapter = adapter;
	}

	@Override
	public void draw(PooledBitmap bitmap, int hash, DiscoverButtonLabel label)
	{
		if (holder.request == this) {
			super.draw(bitmap,hash,label);
			adapter.pausePagesExcept(holder);
			if (adapter.getCount() != hash) adapter.selectPosition(hash);
		}
	}
}
