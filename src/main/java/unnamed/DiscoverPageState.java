/*
 * Per-tab state for the discover screen. It remembers the article index, pager page, page number
 * and origin category, pushes them into the shared pager in updatePage and reads them back in
 * hidePage. Preloading on the pager is on only while the state is shown, attached and not paused,
 * and updateState recomputes this after each of those flags changes.
 */
package unnamed;

import android.view.View;

class DiscoverPageState
	extends PageBase
{

	final DiscoverPage owner3;
	private String originCategory;
	private int articleIndex;
	private int pageIndex;
	private boolean visible;
	private boolean resumed;
	private boolean enabled = true;
	private int pageNumber;

	protected DiscoverPageState(DiscoverPage page)
	{
		super(page, page.pager);
		owner3 = page;
	}

	@Override
	public View getView()
	{
		return owner3.view;
	}

	@Override
	public String getUrl()
	{
		return owner3.buildUrl(articleIndex, pageNumber, originCategory);

	}

	@Override
	public String getSubtitle()
	{
		FeedPagerAdapter adapter = (FeedPagerAdapter) owner3.pager.getAdapter();
		return adapter.getPageSubtitle(pageIndex);
	}

	@Override
	protected void showPage()
	{
		resumed = true;
		updateState();
	}

	void setArguments(int articleIndex, int pageNumber, String originCategory)
	{
		this.articleIndex = articleIndex;
		// pageIndex comes from the pager's own mapping, so it depends on the pager's contents at
		// this moment.
		this.pageIndex = owner3.pager.toPageIndex(this.articleIndex);
		this.pageNumber = pageNumber;
		this.originCategory = originCategory;
	}

	@Override
	protected void updatePage()
	{
		owner3.pager.setOriginCategory(originCategory);
		owner3.pager.selectArticle(articleIndex,false);
		pageIndex = owner3.pager.getCurrentItem();

	}

	@Override
	protected void hidePage()
	{
		pageIndex = owner3.pager.getCurrentItem();
		articleIndex = owner3.pager.getCurrentArticle();
		// The pager does not track the page number, so it resets to 0 on hide and getUrl then
		// reports page 0.
		pageNumber = 0;
		originCategory = owner3.pager.getOriginCategory();
	}

	@Override
	protected void removePage()
	{
		resumed = false;
		updateState();
	}

	/**
	 * E.g. a state that is resumed and visible but paused has enabled false, so preloading is
	 * disabled.
	 */
	private void updateState()
	{
		if (!resumed || !visible || !enabled) {
			owner3.pager.disablePreload();
		} else {
			owner3.pager.enablePreload();
		}
	}

	@Override
	public void attach()
	{
		visible = true;
		updateState();
	}

	@Override
	public void detach()
	{
		visible = false;
		updateState();
	}

	@Override
	public void pause()
	{
		owner3.webController.onStart();
		enabled = false;
		updateState();
	}

	@Override
	public void resume()
	{
		owner3.webController.onStop();
		enabled = true;
		updateState();
	}

	@Override
	public void onPageSelected(int position)
	{
		pageIndex = position;
		articleIndex = owner3.pager.toArticleIndex(position);
		FeedPagerAdapter adapter = (FeedPagerAdapter)owner3.pager.getAdapter();
		String link = adapter.getPageLink(pageIndex);
		// The link is read before the superclass handles the selection. The current tab's URL is
		// reported only for a non-null link.
		super.onPageSelected(position);
		if(link != null){
			EventBus.post(new UrlEvent(owner3.tabs.getCurrentTab(), link, null));
		}
	}

	@Override
	protected String computeTitle()
	{
		// Uses pageIndex as last stored, not the pager's live current item.
		return owner3.pager.getAdapter().getPageTitle(pageIndex).toString();
	}

	@Override
	public boolean isPlayable()
	{
		return  false;
	}

	@Override
	public void runLazily(PageLoadCallback callback)
	{
		owner3.attachPage(this,callback);
	}

}
