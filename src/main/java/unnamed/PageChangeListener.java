package unnamed;

import android.support.v4.view.ViewPager;

/**
 * Receives scroll progress, page selection and scroll state changes from a pager.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
  /**
   * Called when a pager is scrolling.
   */
  void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

  /**
   * Called when a new page is selected.
   */
  void onPageSelected(int position);

  /**
   * Called when scrolling state changes.
   */
  void onPageScrollStateChanged(int state);
}
