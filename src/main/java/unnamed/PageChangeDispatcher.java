/*
 * Listener installed on a DispatchingViewPager that relays scroll, selection and scroll-state
 * callbacks to one replaceable listener. Calling setListener replaces the previous listener
 * instead of adding a second one.
 */
package unnamed;

import android.support.v4.view.ViewPager;

/**
 * Forwards page change events to a single listener.
 */
public class PageChangeDispatcher implements ViewPager.OnPageChangeListener {
  final DispatchingViewPager pager;
  /**
   * May be null, in which case every callback does nothing.
   */
  private ViewPager.OnPageChangeListener listener;

  protected PageChangeDispatcher(DispatchingViewPager pager) {
    this.pager = pager;
  }

  public void setListener(ViewPager.OnPageChangeListener listener) {
    this.listener = listener;
  }

  public ViewPager.OnPageChangeListener getListener() {
    return listener;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (listener != null) {
      listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    if (listener != null) {
      listener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (listener != null) {
      listener.onPageScrollStateChanged(state);
    }
  }
}
