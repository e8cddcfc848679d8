package unnamed;

/**
 * Receives scroll progress, page selection and scroll state changes from a pager.
 */
public interface PageChangeListener {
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
