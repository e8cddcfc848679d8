package unnamed;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.opera.android.custom_views.VerticalViewPager;

/**
 * Accessibility delegate of VerticalViewPager.
 */
public class PagerAccessibilityDelegate extends cr {
  final VerticalViewPager pager;

  public PagerAccessibilityDelegate(VerticalViewPager pager) {
    super();
    this.pager = pager;
  }

  @Override
  public void d(View host, AccessibilityEvent event) {
    super.d(host, event);
    // Reported as ViewPager so accessibility services treat this as a standard pager.
    event.setClassName(ViewPager.class.getName());
    gi record = gi.a();
    record.a(this.hasMultiplePages());
    // 4096 is TYPE_VIEW_SCROLLED. Only scroll events with an adapter carry the adapter's a() value
    // and the current item.
    if (event.getEventType() == 4096 && VerticalViewPager.adapterOf(pager) != null) {
      record.a(VerticalViewPager.adapterOf(pager).a());
      record.b(VerticalViewPager.currentItemOf(pager));
      record.c(VerticalViewPager.currentItemOf(pager));
    }

  }

  @Override
  public void a(View host, fm info) {
    super.a(host, info);
    info.a(ViewPager.class.getName());
    info.a(this.hasMultiplePages());
    if (this.canScrollForward()) {
      // 4096 and 8192 are the scroll-forward and scroll-backward actions, offered only when a move
      // is possible.
      info.a(4096);
    }

    if (this.canScrollBackward()) {
      info.a(8192);
    }

  }

  @Override
  public boolean a(View host, int action, Bundle args) {
    // The superclass gets the first chance at every action.
    if (super.a(host, action, args)) {
      return true;
    } else {
      switch (action) {
        case 4096:
          if (this.canScrollForward()) {
            pager.setCurrentItem(VerticalViewPager.currentItemOf(pager) + 1);
            return true;
          }

          return false;
        case 8192:
          if (this.canScrollBackward()) {
            pager.setCurrentItem(VerticalViewPager.currentItemOf(pager) - 1);
            return true;
          }

          return false;
        default:
          return false;
      }
    }
  }

  private boolean hasMultiplePages() {
    return VerticalViewPager.adapterOf(pager) != null && VerticalViewPager.adapterOf(pager).a() > 1;
  }

  private boolean canScrollForward() {
    // Forward is allowed from 0 up to the second-to-last item. With a() of 3, that is items 0 and
    // 1.
    return VerticalViewPager.adapterOf(pager) != null && VerticalViewPager.currentItemOf(pager) >= 0 && VerticalViewPager.currentItemOf(pager) < VerticalViewPager.adapterOf(pager).a() - 1;
  }

  private boolean canScrollBackward() {
    // Backward needs an index above 0 that is still below the adapter's a().
    return VerticalViewPager.adapterOf(pager) != null && VerticalViewPager.currentItemOf(pager) > 0 && VerticalViewPager.currentItemOf(pager) < VerticalViewPager.adapterOf(pager).a();
  }
}
