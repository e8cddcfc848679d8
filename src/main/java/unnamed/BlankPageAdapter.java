/*
 * Supplies a single white placeholder page for a pager. The view is created and added in
 * instantiateItem, removed in destroyItem, and serves as its own page key.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BlankPageAdapter extends PagerAdapter {

	private static final boolean assertionsDisabled = !FeedPagerAdapter.class.desiredAssertionStatus();

	private View blankView;

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// Only position 0 exists, matching the count of 1 from getCount.
		if (!assertionsDisabled && position != 0) throw new AssertionError();
		blankView = new View(container.getContext());
		blankView.setBackgroundColor(0xFFFFFFFF);
		container.addView(blankView);
		return blankView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		if (!assertionsDisabled && position != 0) throw new AssertionError();
		if (!assertionsDisabled && object != blankView) throw new AssertionError();
		container.removeView(blankView);
		blankView = null;
	}

	@Override
	public int getCount()
	{
		return 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return blankView == object;
	}
}
