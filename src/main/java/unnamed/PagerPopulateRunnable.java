/*
 * Runnable that sets the given pager's scroll state to 0 and then calls populate, in that order.
 */
package unnamed;

import com.opera.android.custom_views.VerticalViewPager;

public class PagerPopulateRunnable implements Runnable {
  final VerticalViewPager pager;

  public PagerPopulateRunnable(VerticalViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void run() {
    VerticalViewPager.setScrollStateOf(this.pager, 0);
    this.pager.populate();
  }
}
